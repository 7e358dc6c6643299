package stopping;

import app.mute.MutePlayer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;
import state.AppState;

/** The mute preview played to the end: frees the player and shows the play icon. */
public final class StopRunnable implements Runnable {
    public final MutePlayer player;

    public StopRunnable(MutePlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        AppState.playing = false;
        player.mediaPlayer.release();
        ((MuteActivity) player.view).playAudioMute.setImageResource(R.drawable.ic_play_audio);
    }
}
