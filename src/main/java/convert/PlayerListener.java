/*
 * Reacts to the controller's AudioPlayer. It starts playback once the player is prepared, and on
 * completion or error it resets the source file, releases the player and refreshes the view.
 */
package convert;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert.ConvertActivity;

import kotlin.jvm.internal.Intrinsics;

import model.AudioFile;

public final class PlayerListener implements AudioPlayer.PlayerCallback {

    public final ConvertController controller;

    /**
     * Does the same cleanup as onComplete; audioFile must still be set or checkNotNull throws.
     */
    @Override
    public final void onError2() {

        AudioFile audioFile = controller.audioFile;
        Intrinsics.checkNotNull(audioFile);
        controller.reset(audioFile);
        controller.converting = false;
        ((ConvertActivity) controller.convertView).updatePlayingState();
    }
    @Override
    public final void onPrepared() {

        // The controller must still hold the player when preparation ends; if reset already
        // cleared it, checkNotNull throws.
        AudioPlayer player = controller.player;
        Intrinsics.checkNotNull(player);

        player.play();
    }
    @Override
    public final void onStart() {

    }
    @Override
    public final void onComplete() {


        AudioFile audioFile = controller.audioFile;
        Intrinsics.checkNotNull(audioFile);
        controller.reset(audioFile);

        controller.converting = false;

        ConvertActivity activity = (ConvertActivity) controller.convertView;
        activity.updatePlayingState();
    }

    public PlayerListener(ConvertController controller) {

        this.controller = controller;
    }
}
