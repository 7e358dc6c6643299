/*
 * An event holding one AudioFile, read by TagPresenter.onTagSelectAudioEvent, which skips the
 * event when that file is null.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.event;

import model.AudioFile;

import events.Event;

public class TagSelectAudioEvent extends Event {

    private final AudioFile audio;

    public TagSelectAudioEvent(AudioFile audio) {
        this.audio = audio;
    }

    public AudioFile getAudio() {
        return audio;
    }
}
