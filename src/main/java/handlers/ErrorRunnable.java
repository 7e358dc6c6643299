package handlers;

import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;
import speed.editor.PlaybackController;
import state.AppState;

/** The speed preview failed: tells the user and lets the next tap build a new player. */
public final class ErrorRunnable implements Runnable {
    public final PlaybackController controller;

    public ErrorRunnable(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The controller's view must be a SpeedActivity, or this cast throws ClassCastException.
        SpeedActivity activity = (SpeedActivity) controller.view;
        Toast.makeText(activity, R.string.audio_play_play_error, Toast.LENGTH_SHORT).show();
        // Clearing the global flag makes the app treat playback as stopped.
        AppState.playing = false;
        controller.player.release();
        activity.playAudioView.setImageResource(R.drawable.ic_play_audio);
    }
}
