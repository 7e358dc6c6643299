package event;

import events.Event;
import model.AudioFile;

/** A file picked again for an open tool screen. */
public final class TrimAdvancedSelectAudioEvent extends Event {
    public final AudioFile audio;

    public TrimAdvancedSelectAudioEvent(AudioFile audio) {
        this.audio = audio;
    }
}
