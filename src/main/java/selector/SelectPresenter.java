package selector;

import pickers.SelectorView;

/** State of the select screen: its mode and the toast throttles. */
public final class SelectPresenter {
    public final SelectorView activity;
    public int action;
    public boolean canShowNoSelectionToast = true;
    public boolean canShowTwoAudioToast = true;

    public SelectPresenter(SelectorView activity) {
        this.activity = activity;
    }
}
