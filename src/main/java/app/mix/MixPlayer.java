/*
 * Coordinates two MediaPlayers that play together as one mix. Each callback object is created
 * once, bound to this instance, and reports back through listener. The callbacks that reach
 * listener cast it to MixPlayerController.PlayerListener, so it must be of that type. The two
 * prepared flags gate both the ready notification and the progress ticks. release clears the
 * flags, frees both players and stops syncTimer.
 */
package app.mix;

import android.media.MediaPlayer;

import app.timer.PollingTimer;

import mixer.MixPlayerController;

import callbacks.CompletionRunnable;

public final class MixPlayer {
    public final MixCompletionListener completionListener = new MixCompletionListener(this);
    public final MixErrorListener errorListener = new MixErrorListener(this);
    public final MixFirstPreparedListener preparedListener1 = new MixFirstPreparedListener(this);
    public final MixCompletionReversedListener completionReversedListener = new MixCompletionReversedListener(this);
    public final MixErrorPostListener errorPostListener = new MixErrorPostListener(this);
    public final MixSecondPreparedListener preparedListener2 = new MixSecondPreparedListener(this);
    public final MixProgressListener progressListener = new MixProgressListener(this);
    public String path;
    public String path2;
    public boolean prepared1;
    public boolean prepared2;
    public MediaPlayer player1;
    public MediaPlayer player2;
    public PollingTimer syncTimer;
    public MixPlayerListener listener;

    /**
     * Both prepared listeners call this. Only a call that finds both flags set posts
     * CompletionRunnable to the controller's handler, which is whichever player prepared last.
     */
    public final void notifyIfReady() {
        boolean combo = this.prepared1 && this.prepared2;
        if (combo) {
            MixPlayerListener mixPlayerListener;
            if (this.listener != null && (mixPlayerListener = this.listener) != null) {
                MixPlayerController.PlayerListener playerListener = (MixPlayerController.PlayerListener) mixPlayerListener;
                playerListener.getController().handler.post(new CompletionRunnable(playerListener));
            }

        }
    }

    /**
     * The flags are cleared first, so progress ticks skip their work from here on. Player fields
     * are nulled after release so a repeated call skips them; syncTimer is stopped but kept.
     */
    public final void release() {
        this.prepared2 = false;
        this.prepared1 = false;

        if (this.player1 != null) {
            this.player1.release();
            this.player1 = null;
        }

        if (this.player2 != null) {
            this.player2.release();
            this.player2 = null;
        }

        if (this.syncTimer != null) {
            this.syncTimer.stopTimer();
        }
    }

    /**
     * Told when the first track can't play; callers cast it to MixPlayerController.PlayerListener.
     */
    public interface MixPlayerListener {
        void onFirstTrackError();
    }
}
