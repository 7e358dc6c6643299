package mergeevent;

import java.util.ArrayList;
import events.Event;
import model.AudioFile;

/** A file picked again for an open tool screen. */
public final class MergeSelectAudioEvent extends Event {
    public final ArrayList<AudioFile> audios;

    public MergeSelectAudioEvent(ArrayList<AudioFile> audios) {
        this.audios = audios;
    }
}
