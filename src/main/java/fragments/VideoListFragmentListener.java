/*
 * Marks the tapped video as playing (state 2) and as the adapter's current video, redraws the list
 * and opens a VideoPlayDialog for it. When that dialog is dismissed, its own onDismiss runs first,
 * and then the controller receives the video as selected.
 */
package fragments;

import app.player.dialog.VideoPlayDialog;
import model.VideoItem;
import selector.VideoListAdapter;

/** Plays a video inside the app when no outside player takes it. */
public final class VideoListFragmentListener implements VideoListAdapter.VideoListener {
    public final VideoListFragment fragment;

    public VideoListFragmentListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void playVideo(VideoItem item) {
        // A detached fragment or a null item ends the call before any state changes.
        if (fragment.getActivity() == null || item == null) {
            return;
        }
        item.state = 2;
        fragment.videoAdapter.currentVideo = item;
        fragment.refresh();
        VideoPlayDialog dialog = new VideoPlayDialog(fragment.getActivity(), item, "");
        dialog.setOnDismissListener(d -> {
            dialog.onDismiss(d);
            fragment.controller.onVideoSelected(item);
        });
        dialog.show();
    }
}
