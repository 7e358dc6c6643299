/*
 * Mirror of MixCompletionListener with the tracks' roles swapped: it tests the second track's
 * duration against the first before ending the preview.
 */
package app.mix;

import android.media.MediaPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;

import mixer.MixPlayerController;

public final class MixCompletionReversedListener implements MediaPlayer.OnCompletionListener {
    public MixCompletionReversedListener(MixPlayer mix) {
        this.mix = mix;
    }

    public final MixPlayer mix;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MixPlayer.MixPlayerListener mixPlayerListener;
        if (this.mix.listener != null && (mixPlayerListener = this.mix.listener) != null) {
            MixPlayerController.PlayerListener mixPlayerListener1 = (MixPlayerController.PlayerListener) mixPlayerListener;
            MixPlayerController mixPlayerController = mixPlayerListener1.getController();

            int c1 = mixPlayerController.firstTrack.duration;
            int c2 = mixPlayerController.secondTrack.duration;

            // Example: second 25000 and first 10000 in "longest" mode gives 25000 >= 10000, so the
            // button is reset and playback stopped; other modes need second <= first. Unlike the
            // other listener, this one resets the button before stopping.
            if (("longest".equals(mixPlayerController.mixMode) ? c2 >= c1 : c2 <= c1)) {
                ((MixActivity) mixPlayerController.activity).resetPlayButton();
                mixPlayerController.stopPlayback();
            }
        }
    }
}
