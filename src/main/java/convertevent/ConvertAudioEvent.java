package convertevent;

import events.Event;
import model.AudioFile;

/** An audio re-picked for the converter (code 20004). */
public final class ConvertAudioEvent extends Event {
    public final AudioFile audio;

    public ConvertAudioEvent(AudioFile audio) {
        this.audio = audio;
    }
}
