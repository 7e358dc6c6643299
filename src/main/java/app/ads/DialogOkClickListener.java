/*
 * Routes clicks by mode: mode 0 passes the AppOpenDialog's context to AdConstants.onButtonClick,
 * and any other mode forwards the click to MyCreationActivity.onClick.
 */
package app.ads;

import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;

public final class DialogOkClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public DialogOkClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                AppOpenDialog dialog = (AppOpenDialog) target;
                // The dialog stays open here; closing it is left to whatever onButtonClick does.
                AdConstants.onButtonClick(dialog.getContext());
                return;
            }
            default:
                ((MyCreationActivity) target).onClick(view);
                return;
        }
    }

}
