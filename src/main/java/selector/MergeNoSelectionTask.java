package selector;

import java.util.TimerTask;

/** Lets the "no audio selected" toast show again. */
public final class MergeNoSelectionTask extends TimerTask {
    public final SelectPresenter presenter;

    public MergeNoSelectionTask(SelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.canShowNoSelectionToast = true;
    }
}
