package callbacks;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;
import app.mix.MixPlayer;
import mixer.MixPlayerController;
import state.AppState;

/** Both tracks of the mix preview are prepared: starts them at their volumes and the progress timer. */
public final class CompletionRunnable implements Runnable {
    public final MixPlayerController.PlayerListener listener;

    public CompletionRunnable(MixPlayerController.PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MixPlayerController controller = listener.getController();
        MixPlayer mix = controller.player;
        if (mix == null || mix.player1 == null || mix.player2 == null) {
            return;
        }
        // The save gives progress * 0.02 as the gain (50 = 1.0); a player can't go above 1.0.
        float v1 = Math.min(1f, controller.volume1 * 0.02f);
        float v2 = Math.min(1f, controller.volume2 * 0.02f);
        mix.player1.setVolume(v1, v1);
        mix.player2.setVolume(v2, v2);
        mix.player1.start();
        mix.player2.start();
        if (mix.syncTimer != null) {
            mix.syncTimer.startTimer();
        }
        AppState.playing = true;
        ((MixActivity) controller.activity).playButton.setImageResource(R.drawable.ic_stop_);
    }
}
