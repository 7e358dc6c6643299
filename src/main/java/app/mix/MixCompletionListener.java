/*
 * When a player finishes, ends the two-track preview if the track durations show that this finish
 * closes the mix for the current mode.
 */
package app.mix;

import android.media.MediaPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;

import mixer.MixPlayerController;

public final class MixCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MixPlayer mixView;

    public MixCompletionListener(MixPlayer mixPlayer) {
        this.mixView = mixPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MixPlayerController.PlayerListener mixPlayerListener;
        if (this.mixView.listener != null &&
                (mixPlayerListener = (MixPlayerController.PlayerListener) this.mixView.listener) != null) {
            MixPlayerController mixPlayerController = mixPlayerListener.getController();
            int c1 = mixPlayerController.firstTrack.duration;
            int c2 = mixPlayerController.secondTrack.duration;
            // In "longest" mode playback stops when the first track is at least as long as the
            // second; in any other mode it stops when the first is no longer than the second.
            // Example: first 30000 and second 20000 stops in "longest" mode but not otherwise.
            if (("longest".equals(mixPlayerController.mixMode) ? c1 >= c2 : c1 <= c2)) {
                mixPlayerController.stopPlayback();
                ((MixActivity) mixPlayerController.activity).resetPlayButton();
            }

        }
    }
}
