/*
 * Links an AudioPlayer's lifecycle to a VolumeEditor. Once the player is prepared it starts
 * playing, and on completion or error it releases the player, marks the editor not ready and
 * refreshes the play controls.
 */
package app.volume;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

public final class PlayerCallback implements AudioPlayer.PlayerCallback {
    public final VolumeEditor owner;

    public PlayerCallback(VolumeEditor volumeEditor) {
        this.owner = volumeEditor;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPrepared() {
        this.owner.player.play();
    }

    @Override
    public final void onComplete() {
        // releaseTrack sets the track's state to 1 and nulls owner.player, but only when track is
        // non-null.
        this.owner.releaseTrack(this.owner.track);
        this.owner.ready = false;
        ((VolumeActivity) this.owner.activity).updatePlayViews();
    }

    @Override
    public final void onError2() {
        this.owner.releaseTrack(this.owner.track);
        this.owner.ready = false;
        ((VolumeActivity) this.owner.activity).updatePlayViews();
    }
}
