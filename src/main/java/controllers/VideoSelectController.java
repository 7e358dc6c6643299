package controllers;

import fragments.VideoListFragment;
import model.VideoItem;

/** Mode of the video picker; stops a video marked as playing. */
public final class VideoSelectController {
    public int code;
    public Object host;

    public VideoSelectController(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    public void onVideoSelected(VideoItem video) {
        if (video != null) {
            video.state = 1;
        }
        ((VideoListFragment) host).refresh();
    }
}
