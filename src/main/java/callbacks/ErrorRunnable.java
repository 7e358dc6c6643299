package callbacks;

import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;
import mixer.MixPlayerController;

/** A track of the mix preview failed: tells the user, stops both and resets the play button. */
public final class ErrorRunnable implements Runnable {
    public final MixPlayerController.PlayerListener listener;

    public ErrorRunnable(MixPlayerController.PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MixPlayerController controller = listener.getController();
        MixActivity activity = (MixActivity) controller.activity;
        Toast.makeText(activity, R.string.audio_play_play_error, Toast.LENGTH_SHORT).show();
        controller.stopPlayback();
        activity.resetPlayButton();
    }
}
