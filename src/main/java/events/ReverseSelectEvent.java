package events;

import events.Event;
import model.AudioFile;

/** A file picked again for an open tool screen. */
public final class ReverseSelectEvent extends Event {
    public final AudioFile audio;

    public ReverseSelectEvent(AudioFile audio) {
        this.audio = audio;
    }
}
