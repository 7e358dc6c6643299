/*
 * Event holding one audio file; the constructor throws on a null file before the field is set.
 */
package audio.event;

import events.Event;
import kotlin.jvm.internal.Intrinsics;
import model.AudioFile;

public final class AudioEvent extends Event {

    public final AudioFile audio;

    public AudioEvent(
            AudioFile audio
    ) {
        super();
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.audio = audio;
    }

}
