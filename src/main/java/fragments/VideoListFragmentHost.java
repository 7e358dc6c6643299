package fragments;

import selector.ListHost;

/** Ties the video picker's adapter to its fragment. */
public final class VideoListFragmentHost implements ListHost {
    public final VideoListFragment fragment;

    public VideoListFragmentHost(VideoListFragment fragment) {
        this.fragment = fragment;
    }
}
