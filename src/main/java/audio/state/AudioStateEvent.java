/*
 * Event holding a single audio file; the constructor throws on a null file before the field is
 * set.
 */
package audio.state;

import events.Event;
import kotlin.jvm.internal.Intrinsics;
import model.AudioFile;

public final class AudioStateEvent extends Event {

    public final AudioFile audio;

    public AudioStateEvent(
            AudioFile audio
    ) {
        super();
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.audio = audio;
    }

}
