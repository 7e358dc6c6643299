package events;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;
import speed.editor.PlaybackController;
import state.AppState;

/** The speed preview played to the end: frees the player and shows the play icon. */
public final class CompleteRunnable implements Runnable {
    public final PlaybackController controller;

    public CompleteRunnable(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        AppState.playing = false;
        controller.player.release();
        ((SpeedActivity) controller.view).playAudioView.setImageResource(R.drawable.ic_play_audio);
    }
}
