package videoevents;

import events.Event;
import model.VideoItem;

/** A video re-picked for video to audio (code 20005). */
public final class VideoSelectEvent extends Event {
    public final VideoItem video;

    public VideoSelectEvent(VideoItem video) {
        this.video = video;
    }
}
