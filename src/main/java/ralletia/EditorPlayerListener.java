/*
 * Drives the editor's playback from player events. Playback starts as soon as preparation
 * finishes. An error or a completion both stop the current audio, clear owner.ready and refresh
 * the play buttons.
 */
package ralletia;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import app.player.AudioPlayer;

public final  class EditorPlayerListener implements AudioPlayer.PlayerCallback {
    public final RalleTiaController owner;


    @Override
    public final void onError2() {
        owner.stopPlayer(owner.currentAudio);
        owner.ready=false;
        ((EditAudioActivity) owner.activity).updatePlayButtons();
    }

    @Override
    public final void onPrepared() {
        owner.player.play();
    }

    /**
     * Nothing happens on start; in this class the buttons are refreshed only after an error or a
     * completion.
     */
    @Override
    public final void onStart() {}

    @Override
    public final void onComplete() {
        owner.stopPlayer(owner.currentAudio);
        owner.ready=false;
        ((EditAudioActivity) owner.activity).updatePlayButtons();
    }

    public EditorPlayerListener(RalleTiaController owner) {
        this.owner=owner;
    }
}
