package events;

import events.Event;
import model.AudioFile;

/** A file picked again for an open tool screen. */
public final class VolumeSelectEvent extends Event {
    public final AudioFile audioFile;

    public VolumeSelectEvent(AudioFile audioFile) {
        this.audioFile = audioFile;
    }
}
