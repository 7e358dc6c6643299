/*
 * Runs when a TrimPlayer's range preview is ready. It starts playback, sets the shared playing
 * flag and swaps the TrimAdvancedActivity's play button for its pause button.
 */
package runnables;

import android.view.View;

import app.trim.TrimPlayer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;
import state.AppState;

/** The range preview is prepared: starts it and shows the pause button. */
public final class TrimStartRunnable implements Runnable {
    public final TrimPlayer player;

    public TrimStartRunnable(TrimPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.mediaPlayer.play();
        AppState.playing = true;
        TrimAdvancedActivity activity = (TrimAdvancedActivity) player.view;
        // Pause is shown and play is hidden together, so only one of the two controls is ever
        // visible after this runs.
        activity.pauseView.setVisibility(View.VISIBLE);
        activity.playAudioView.setVisibility(View.GONE);
    }
}
