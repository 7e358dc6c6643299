/*
 * Forwards a tap on a video's playing animation to the controller's onVideoSelected, reached
 * through the adapter's listener. With no listener set, the tap does nothing.
 */
package selector;

import android.view.View;

import fragments.VideoListFragmentListener;

import model.VideoItem;

/**
 * Passes a tapped video to the video list's controller.
 */
public final class VideoSelectClickListener implements View.OnClickListener{
    public final VideoListAdapter adapter;
    public final VideoItem video;

    public VideoSelectClickListener(VideoListAdapter adapter, VideoItem audio){
        this.adapter = adapter;
        this.video = audio;
    }

    @Override
    public void onClick(View view){
        VideoListAdapter adapter=this.adapter;
        VideoItem video=this.video;
        VideoListAdapter.VideoListener listener = adapter.listener;
        // A set listener must be a VideoListFragmentListener for the cast below.
        if(listener != null) {
            ((VideoListFragmentListener)listener).fragment.controller.onVideoSelected(video);
        }
    }
}
