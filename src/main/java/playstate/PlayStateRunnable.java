/*
 * Runs when a MutePlayer's preview fails. It shows an error toast, clears the shared playing flag,
 * releases the player's media player and puts the play icon back on the MuteActivity.
 */
package playstate;

import android.widget.Toast;

import app.mute.MutePlayer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;
import state.AppState;

/** The mute preview failed: tells the user and lets the next tap build a new player. */
public final class PlayStateRunnable implements Runnable {
    public final MutePlayer player;

    public PlayStateRunnable(MutePlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // The cast requires the player's view to be a MuteActivity.
        MuteActivity activity = (MuteActivity) player.view;
        Toast.makeText(activity, R.string.audio_play_play_error, Toast.LENGTH_SHORT).show();
        AppState.playing = false;
        player.mediaPlayer.release();
        activity.playAudioMute.setImageResource(R.drawable.ic_play_audio);
    }
}
