package selector;

import java.util.TimerTask;

/** Lets the "select two audios" toast show again. */
public final class MergeTwoTask extends TimerTask {
    public final SelectPresenter presenter;

    public MergeTwoTask(SelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.canShowTwoAudioToast = true;
    }
}
