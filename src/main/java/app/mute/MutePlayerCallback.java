/*
 * Reacts to the mute screen's AudioPlayer. It starts playback as soon as preparation ends, and on
 * completion it tears the player down through releasePlayer and refreshes the play button.
 */
package app.mute;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;

public final class MutePlayerCallback
        implements AudioPlayer.PlayerCallback {
    public final MuteController owner;

    public MutePlayerCallback(MuteController muteController) {
        this.owner = muteController;
    }

    @Override
    public final void onComplete() {
        // releasePlayer marks the audio with state 1 and nulls mediaPlayer, so ready is cleared
        // only after the player is gone.
        this.owner.releasePlayer(this.owner.audio);
        this.owner.ready = false;
        ((MuteActivity) this.owner.view).updatePlayVisibility();
    }

    /**
     * Like onComplete, an error releases the player, clears ready and refreshes the play button.
     */
    @Override
    public final void onError2() {
        this.owner.releasePlayer(this.owner.audio);
        this.owner.ready = false;
        ((MuteActivity) this.owner.view).updatePlayVisibility();
    }

    @Override
    public final void onPrepared() {
        this.owner.mediaPlayer.play();
    }

    @Override
    public final void onStart() {
    }
}
