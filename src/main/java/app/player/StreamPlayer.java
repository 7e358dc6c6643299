/*
 * Plays a media path through a MediaPlayer and reports progress to a PlayerListener through a
 * PollingTimer, with play doubling as prepare. prepare tears down the previous player and timer,
 * builds a new player, starts asynchronous preparation and makes a new timer; onPrepared sets
 * ready. play starts a ready player together with its timer and otherwise prepares. So the first
 * play only prepares, and a second play after onPrepared starts playback. Each tick passes the
 * current position to the listener while ready.
 */
package app.player;

import android.media.MediaPlayer;

import app.timer.PollingTimer;

import java.io.File;

public final class StreamPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, PollingTimer.TickListener {
    public MediaPlayer player;
    public boolean isPrepared;
    public PollingTimer progressTimer;
    public PlayerListener listener;
    public String path;
    public boolean ready;

    /**
     * Init.
     */
    public void prepare() {
        String streamPath = path;
        // True when path is null or empty; then only an error is reported and the current player
        // is left untouched.
        boolean isStreamAvailable = streamPath == null || streamPath.length() == 0;
        if (isStreamAvailable) {
            if (listener != null) {
                listener.onError();
            }
        } else {
            // Clearing ready first keeps onTick and play off the player being released.
            ready = false;
            isPrepared = false;
            PollingTimer timer = progressTimer;
            if (timer != null) {
                timer.stopTimer();
            }
            MediaPlayer mp = player;
            if (mp != null) {
                mp.release();
            }
            player = null;
            try {
                player = new MediaPlayer();
                MediaPlayer it = player;
                if (it != null) {
                    it.setDataSource(path);
                }
                MediaPlayer it2 = player;
                if (it2 != null) {
                    it2.setOnPreparedListener(this);
                }
                MediaPlayer it3 = player;
                if (it3 != null) {
                    it3.setOnCompletionListener(this);
                }
                MediaPlayer it4 = player;
                if (it4 != null) {
                    it4.setOnErrorListener(this);
                }
                MediaPlayer it5 = player;
                if (it5 != null) {
                    it5.prepareAsync();
                }
                // The timer is replaced only after player setup succeeds; if setup throws, the
                // old, already stopped timer stays in place.
                PollingTimer newTimer = new PollingTimer();
                newTimer.listener = this;
                progressTimer = newTimer;
            } catch (Exception e) {
                final StringBuffer error = new StringBuffer();
                error.append(e.getMessage()).append("/").append(path);
                File testFile = new File(path);
                error.append("/").append(testFile.exists()).append("/").append(testFile.length());
                new Exception(error.toString());
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    }

    /** Starts playback: at once when ready, else after preparing. */
    public void play() {
        isPrepared = false;
        MediaPlayer mp = player;
        // Without a ready player this call only prepares; onPrepared does not start the player, so
        // playback needs another play afterwards.
        if (mp != null && ready) {
            mp.start();
            if (progressTimer != null) {
                progressTimer.startTimer();
            }
        } else {
            prepare();
        }
    }

    /**
     * @see PollingTimer.TickListener#onTick()
     */
    @Override
    public void onTick() {
        MediaPlayer playerTmp = player;
        if (playerTmp != null && ready) {
            PlayerListener it = listener;
            if (it != null) {
                int duration = -1;
                MediaPlayer playerTmp2 = player;
                if (playerTmp2 != null && ready) {
                    duration = playerTmp2.getCurrentPosition();
                }
                // The value passed is the playback position in milliseconds from
                // getCurrentPosition.
                it.onPosition(duration);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        ready = true;
        PlayerListener it = listener;
        if (it != null) {
            it.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        PlayerListener it = listener;
        if (it != null) {
            it.onComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        PlayerListener it = listener;
        if (it != null) {
            it.onError();
        }
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    /**
     * Callback player.
     */
    public interface PlayerListener {

        /**
         * Callback.
         */
        void onStart();

        /**
         * Callback.
         */
        void onPosition(int duration);

        /**
         * Callback.
         */
        void onError();

        /**
         * Callback.
         */
        void onPrepared();

        /**
         * Callback.
         */
        void onComplete();
    }
}
