package fragments;

import selector.SelectAudioAdapter;

/** Ties the audio picker's adapter to its fragment. */
public final class SelectFragmentListener implements SelectAudioAdapter.SelectAudioListener {
    public final SelectFragment fragment;

    public SelectFragmentListener(SelectFragment fragment) {
        this.fragment = fragment;
    }
}
