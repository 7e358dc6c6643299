package runnables;

import app.trim.TrimPlayer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;
import state.AppState;

/** The range preview reached the file's end: frees the player and shows the play button. */
public final class TrimEndRunnable implements Runnable {
    public final TrimPlayer player;

    public TrimEndRunnable(TrimPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        AppState.playing = false;
        player.mediaPlayer.release();
        ((TrimAdvancedActivity) player.view).showPlayAudioButton();
    }
}
