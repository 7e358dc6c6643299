/*
 * Event carrying a list of audio files; the list is stored as given, with no null check.
 */
package audio.list;

import java.util.ArrayList;

import events.Event;
import model.AudioFile;

public final class AudioListEvent
        extends Event {

    public final ArrayList<AudioFile> audios;

    public AudioListEvent(
            ArrayList<AudioFile> audios
    ){
        this.audios = audios;
    }

}
