/*
 * Runs when a MutePlayer's preview is prepared. It starts the media player, sets the shared
 * playing flag and switches the MuteActivity's button to the stop icon.
 */
package runnables;

import app.mute.MutePlayer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;
import state.AppState;

/** The mute preview is prepared: starts it and shows the stop icon. */
public final class PrepareRunnable implements Runnable {
    public final MutePlayer player;

    public PrepareRunnable(MutePlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.mediaPlayer.play();
        AppState.playing = true;
        ((MuteActivity) player.view).playAudioMute.setImageResource(R.drawable.ic_stop_);
    }
}
