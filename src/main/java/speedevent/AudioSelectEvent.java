package speedevent;

import events.Event;
import model.AudioFile;

/** A file picked again for an open tool screen. */
public final class AudioSelectEvent extends Event {
    public final AudioFile audio;

    public AudioSelectEvent(AudioFile audio) {
        this.audio = audio;
    }
}
