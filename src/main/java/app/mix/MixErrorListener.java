/*
 * Forwards a MediaPlayer error straight to the listener's onFirstTrackError, on whatever thread
 * reported the error.
 */
package app.mix;

import android.media.MediaPlayer;

import mixer.MixPlayerController.PlayerListener;

public final class MixErrorListener implements MediaPlayer.OnErrorListener {
    public MixErrorListener(MixPlayer mix) {
        this.mix = mix;
    }

    public final MixPlayer mix;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int n, int n2) {
        MixPlayer.MixPlayerListener mixPlayerListener;
        if (this.mix.listener != null && (mixPlayerListener = this.mix.listener) != null) {
            ((PlayerListener) mixPlayerListener).onFirstTrackError();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
