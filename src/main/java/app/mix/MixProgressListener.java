/*
 * On each PollingTimer tick, reads both players' positions and posts a ProgressUpdater carrying
 * the further one to the controller's handler.
 */
package app.mix;

import android.media.MediaPlayer;

import app.timer.PollingTimer;

import mixer.MixPlayerController.PlayerListener;
import mixer.ProgressUpdater;

public final class MixProgressListener implements PollingTimer.TickListener {
    public MixProgressListener(MixPlayer mix) {
        this.mix = mix;
    }

    public final MixPlayer mix;


    @Override
    public final void onTick() {
        MixPlayer mixPlayer = this.mix;
        MediaPlayer mediaPlayer = mixPlayer.player1;
        // Runs only while both players exist and are prepared; otherwise the tick is ignored.
        if (mediaPlayer != null && mixPlayer.prepared1 && mixPlayer.player2 != null && mixPlayer.prepared2) {
            // Progress follows whichever track is further along, in milliseconds: positions 12000
            // and 9000 report 12000.
            int currentPosition = Math.max(mediaPlayer.getCurrentPosition(), mixPlayer.player2.getCurrentPosition());
            MixPlayer.MixPlayerListener mixPlayerListener = mixPlayer.listener;
            if (mixPlayerListener != null) {
                PlayerListener playerListener = (PlayerListener) mixPlayerListener;
                playerListener.getController().handler.post(new ProgressUpdater(currentPosition, 0, playerListener));
            }
        }
    }
}
