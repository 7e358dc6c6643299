package app.split;

import app.dialogs.TwoNameDialog;

/**
 * Carries the output path and the split point. start is the seek position in whole seconds and
 * end the audio length in seconds, as SplitPresenter gives them.
 */
public final class SplitSaveDialogListener implements TwoNameDialog.Listener {

    public final SplitPresenter presenter;
    public final TwoNameDialog task;
    public final String path;
    public final float start;
    public final float end;

    public SplitSaveDialogListener(SplitPresenter splitPresenter, TwoNameDialog twoNameDialog, String str, float f, float f2) {
        this.presenter = splitPresenter;
        this.task = twoNameDialog;
        this.path = str;
        this.start = f;
        this.end = f2;
    }

}
