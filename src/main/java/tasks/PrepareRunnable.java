/*
 * Runs once the speed preview player is prepared. It starts playback and applies the chosen speed
 * if one is set. It then marks the shared AppState flag as playing and switches the screen's
 * button to the stop icon.
 */
package tasks;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;
import speed.editor.PlaybackController;
import state.AppState;

/** The speed preview is prepared: starts it at the chosen speed and shows the stop icon. */
public final class PrepareRunnable implements Runnable {
    public final PlaybackController controller;

    public PrepareRunnable(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.player.play();
        // Float.MIN_VALUE marks that no speed was chosen, so the player keeps its default rate.
        if (controller.speed != Float.MIN_VALUE) {
            controller.player.setSpeed2(controller.speed);
        }
        // One flag is shared by every tool screen, so the others see a preview as running.
        AppState.playing = true;
        ((SpeedActivity) controller.view).playAudioView.setImageResource(R.drawable.ic_stop_);
    }
}
