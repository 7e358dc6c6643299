/*
 * Reacts to AudioPlayer events for SpeedEditor. A prepared player starts playing at once;
 * completion and error both reset the audio through clearAudio, which releases and nulls
 * owner.player, then clear busy and refresh the play views; onStart does nothing.
 */
package speed.editor;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;

import model.AudioFile;

final public  class PlayerCallback implements AudioPlayer.PlayerCallback {
    public final AudioFile audio;
    public final SpeedEditor owner;
    public PlayerCallback(SpeedEditor speedEditor, AudioFile audioFile) {
        this.owner = speedEditor;
        this.audio = audioFile;
    }
    @Override public final void onStart() {
    }
    @Override public final void onComplete() {
        this.owner.clearAudio(this.audio);
        this.owner.busy = false;
        ((SpeedActivity) this.owner.view).updatePlayViews();
    }
    @Override public final void onPrepared() {
        // owner.player must already be assigned when preparation finishes.
        this.owner.player.play();
    }
    @Override public final void onError2() {
        this.owner.clearAudio(this.audio);
        this.owner.busy = false;
        ((SpeedActivity) this.owner.view).updatePlayViews();
    }
}
