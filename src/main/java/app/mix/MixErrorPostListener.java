/*
 * Reports a MediaPlayer error by posting ErrorRunnable to the controller's handler, so the
 * listener runs on that handler's thread rather than on the callback thread.
 */
package app.mix;

import android.media.MediaPlayer;

import mixer.MixPlayerController.PlayerListener;

import callbacks.ErrorRunnable;

public final class MixErrorPostListener implements MediaPlayer.OnErrorListener {
    public MixErrorPostListener(MixPlayer mix) {
        this.mix = mix;
    }

    public final MixPlayer mix;


    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int n, int n2) {
        MixPlayer.MixPlayerListener mixPlayerListener;
        if (this.mix.listener != null && (mixPlayerListener = this.mix.listener) != null) {
            PlayerListener playerListener = (PlayerListener) mixPlayerListener;
            playerListener.getController().handler.post(new ErrorRunnable(playerListener));
        }
        // True marks the error as handled, which keeps the completion listener from also firing.
        return true;
    }
}
