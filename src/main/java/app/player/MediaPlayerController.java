/*
 * Drives one MediaPlayer for the file at path and adds a PollingTimer that reports the playing
 * position to a PlayerListener. prepare releases any earlier player, builds a new one, starts
 * asynchronous preparation and makes a fresh timer; onPrepared then sets ready. Two flags gate the
 * controls: ready is true from onPrepared until release, and prepared is set by pause and cleared
 * by resume and release. As a result, play starts only a ready, unpaused player. Playing starts
 * the timer, pausing and releasing stop it, and each tick forwards the position while ready.
 */
package app.player;

import static java.util.Objects.nonNull;

import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import app.timer.PollingTimer;

import java.io.File;

public final class MediaPlayerController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, PollingTimer.TickListener {

    /**
     * Ссылка на {@link MediaPlayer}.
     */
    public MediaPlayer player;
    /**
     * Ссылка на {@link PlayerListener}.
     */
    public PlayerListener listener;
    /**
     * Ссылка на {@link PollingTimer}.
     */
    public PollingTimer progressTimer;
    /**
     * Флаг паузы и флаг готовности.
     */
    public boolean prepared, ready;
    /**
     * Путь.
     */
    public String path;

    public final boolean isPlaying() {
        return nonNull(player) && player.isPlaying();
    }

    public final int getSessionId() {
        return nonNull(player) ? player.getAudioSessionId() : -1;
    }

    /**
     * Играть.
     */
    public final void play() {
        try {
            // Needs ready and no pause: after pause, play does nothing until resume clears the
            // pause flag.
            if (nonNull(player) && ready && !prepared) {
                player.start();
                if (nonNull(listener)) {
                    listener.onStart();
                }
                if (nonNull(progressTimer)) {
                    progressTimer.startTimer();
                }
            }
        } catch (Exception e) {
            if (nonNull(listener)) {
                listener.onError3();
            }
        }
    }

    /**
     * Инициализация.
     */
    public final void prepare() {
        if (TextUtils.isEmpty(path)) {
            if (nonNull(listener)) {
                listener.onError3();
                return;
            }
        }
        // Сбросить
        release();
        // Инициализаия
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepareAsync();
            // A new timer is made for each player but not started; play or resume starts it once
            // the player is ready.
            progressTimer = new PollingTimer();
            progressTimer.listener = this;
        } catch (Exception e) {
            final StringBuffer error = new StringBuffer();
            error.append(e.getMessage()).append("/").append(path);
            File testFile = new File(path);
            error.append("/").append(testFile.exists()).append("/").append(testFile.length());
            new Exception(error.toString());
            if (nonNull(listener)) {
                listener.onError3();
            }
        }
    }

    /**
     * Пауза.
     */
    public final void pause() {
        // Setting the pause flag makes later play calls no-ops until resume is called.
        prepared = true;
        if (nonNull(player)) {
            player.pause();
        }
        if (nonNull(progressTimer)) {
            progressTimer.stopTimer();
        }
    }

    /**
     * Продолжить воспроизведение или заново подготовить плеер.
     */
    public final void resume() {
        // The pause flag is cleared first so play works again after the re-prepare below. If the
        // player is not ready, resume only starts asynchronous preparation, and playback waits for
        // another play or resume call after onPrepared.
        prepared = false;
        if (nonNull(player) && ready) {
            player.start();
            if (nonNull(progressTimer)) {
                progressTimer.startTimer();
            }
        } else {
            prepare();
        }
    }

    /**
     * @see MediaPlayer#seekTo(int)
     */
    public final void seekTo(final int position) {
        // Seeks requested before onPrepared or after release are dropped, not stored.
        if (nonNull(player) && ready) {
            player.seekTo(position);
        }
    }

    /**
     * Сбросить.
     */
    public final void release() {
        // Flags are cleared and the timer stopped before the player is released, so a tick in
        // between sees ready false and skips the released player.
        ready = false;
        prepared = false;
        if (nonNull(progressTimer)) {
            progressTimer.stopTimer();
        }
        if (nonNull(player)) {
            player.release();
            player = null;
        }
    }

    /**
     * Заполнить Volume.
     */
    public final void setVolume(final float volume) {
        if (nonNull(player)) {
            try {
                player.setVolume(volume, volume);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Заполнить скорость.
     */
    public final void setSpeed2(final float speed) {
        // PlaybackParams exist only from API 23, so older devices keep their speed. Otherwise the
        // current params are read, only the speed is changed, and they are set back, with failures
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (nonNull(player)) {
                try {
                    player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * @see PollingTimer.TickListener#onTick()
     */
    @Override
    public final void onTick() {
        // Sends the position in milliseconds only while a ready player and a listener exist; ticks
        // before onPrepared send nothing.
        if (nonNull(player) && ready && nonNull(listener)) {
            listener.onPosition(nonNull(player) && ready ? player.getCurrentPosition() : -1);
        }
    }

    /**
     * Слушатель события завершения.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (nonNull(listener)) {
            listener.onComplete();
        }
    }

    /**
     * Слушатель события ошибки.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (nonNull(listener)) {
            listener.onError3();
        }
        // Returning true marks the error handled, so onCompletion is not also called for it.
        return true;
    }

    /**
     * Отметить готовность и сообщить о ней.
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        ready = true;
        if (nonNull(listener)) {
            listener.onPrepared();
        }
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
        void onError3();

        /**
         * Callback.
         */
        void onPrepared();

        /**
         * Callback.
         */
        void onComplete();

        /**
         * Позиция.
         *
         * @param milliseconds Миллисеукды.
         */
        void onPosition(int milliseconds);
    }
}
