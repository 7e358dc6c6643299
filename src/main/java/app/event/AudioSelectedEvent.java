package app.event;

import events.Event;
import model.AudioFile;

/** A file picked again for an open tool screen. */
public final class AudioSelectedEvent extends Event {
    public final AudioFile audio;

    public AudioSelectedEvent(AudioFile audio) {
        this.audio = audio;
    }
}
