/*
 * Runs when the range preview reports an error. It shows a short toast, clears the shared playing
 * flag, releases the player and restores the play button. The released player cannot be reused, so
 * the next tap must start over.
 */
package updates;

import android.widget.Toast;

import app.trim.TrimPlayer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;
import state.AppState;

/** The range preview failed: tells the user and lets the next tap build a new player. */
public final class TrimUpdateRunnable implements Runnable {
    public final TrimPlayer player;

    public TrimUpdateRunnable(TrimPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        TrimAdvancedActivity activity = (TrimAdvancedActivity) player.view;
        Toast.makeText(activity, R.string.audio_play_play_error, Toast.LENGTH_SHORT).show();
        // The flag is shared by every tool screen, so it must be cleared here or the others would
        // think a preview is running.
        AppState.playing = false;
        player.mediaPlayer.release();
        activity.showPlayAudioButton();
    }
}
