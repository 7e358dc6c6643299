package effectevent;

import events.Event;
import model.AudioFile;

/** An audio picked for an effect screen (30002: type 1, 40002: type 0). */
public final class EffectSelectAudioEvent extends Event {
    public final AudioFile audio;
    public final int type;

    public EffectSelectAudioEvent(AudioFile audio, int type) {
        this.audio = audio;
        this.type = type;
    }
}
