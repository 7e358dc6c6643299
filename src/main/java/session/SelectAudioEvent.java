package session;

import events.Event;
import model.AudioFile;

/** A file picked again for an open tool screen. */
public final class SelectAudioEvent extends Event {
    public final AudioFile audio;

    public SelectAudioEvent(AudioFile audio) {
        this.audio = audio;
    }
}
