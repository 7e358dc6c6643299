/*
 * Wraps one Android MediaPlayer that plays the file at path and reports its life cycle to a
 * PlayerCallback. A caller sets path and callback, then calls prepare, which builds a new player
 * and starts asynchronous preparation. The caller then calls play once onPrepared has set
 * prepared; earlier play calls do nothing. The player's prepared, completion and error events come
 * back through this object as its listener and are forwarded to the callback. The static
 * audioSessionId is shared by all instances and holds the session of the most recently prepared
 * player.
 */
package app.player;

import static java.util.Objects.nonNull;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

public final class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Written by every prepare call, so with several instances it holds the last one's session,
     * and release leaves the value in place.
     */
    public static int audioSessionId;
    /**
     * Ссылка на {@link MediaPlayer}.
     */
    public MediaPlayer player;
    /**
     * Ссылка на {@link PlayerCallback}.
     */
    public PlayerCallback callback;
    /**
     * Путь.
     */
    public String path;
    /**
     * Если готов.
     */
    public boolean prepared;

    /**
     * Идентификатор аудиосессии плеера или -1, если плеера нет.
     */
    public final int getAudioSessionId() {
        return player != null ? player.getAudioSessionId() : -1;
    }

    /**
     * Играть.
     */
    public final void play() {
        try {
            // Starts only after onPrepared has run; before that the call is silently ignored
            // rather than queued.
            if (nonNull(player) && prepared) {
                player.start();
                if (nonNull(callback)) {
                    callback.onStart();
                }
            }
        } catch (Exception e) {
            if (nonNull(callback)) {
                callback.onError2();
            }
        }
    }

    /**
     * Инициализация.
     */
    public final void prepare() {
        if (TextUtils.isEmpty(path)) {
            if (nonNull(callback)) {
                callback.onError2();
                return;
            }
        }
        // Releasing first frees any earlier player and clears prepared, so play stays a no-op
        // until the new player's onPrepared fires.
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepareAsync();
            audioSessionId = player.getAudioSessionId();
        } catch (Exception e) {
            final StringBuffer error = new StringBuffer();
            error.append(e.getMessage()).append("/").append(path);
            File testFile = new File(path);
            error.append("/").append(testFile.exists()).append("/").append(testFile.length());
            new Exception(error.toString());
            if (nonNull(callback)) {
                callback.onError2();
            }
        }
    }

    /**
     * Сбросить.
     */
    public final void release() {
        // Cleared before the player is released so play cannot start a released instance.
        prepared = false;
        if (nonNull(player)) {
            player.release();
            player = null;
        }
    }

    /**
     * Пауза.
     */
    public final void pause() {
        // Checking isPlaying keeps pause a no-op when nothing is playing.
        if (nonNull(player) && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Слушатель события завершения.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (nonNull(callback)) {
            callback.onComplete();
        }
    }

    /**
     * Слушатель события ошибки.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (nonNull(callback)) {
            callback.onError2();
        }
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    /**
     * Отметить готовность и сообщить о ней.
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (nonNull(callback)) {
            callback.onPrepared();
        }
    }

    /**
     * Callback player.
     */
    public interface PlayerCallback {
        /**
         * Callback.
         */
        void onStart();

        /**
         * Callback.
         */
        void onComplete();

        /**
         * Callback.
         */
        void onError2();

        /**
         * Callback.
         */
        void onPrepared();
    }
}
