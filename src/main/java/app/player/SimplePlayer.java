/*
 * MediaPlayer listener for a preview screen that loops the chosen item and starts playback as soon
 * as preparation ends. Its listener must be a PreviewPlayerListener, since every callback casts it
 * to that type. The player it starts is the one that listener holds, which may be a different
 * SimplePlayer from the one receiving the event.
 */
package app.player;

import static java.util.Objects.nonNull;

import android.media.MediaPlayer;

import app.mvp.ActivityView;

import app.preview.PreviewPlayerListener;
import app.preview.PreviewPresenter;

public final class SimplePlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Ссылка на {@link PlayerListener}.
     */
    public PlayerListener listener;

    /**
     * Ссылка на {@link MediaPlayer}.
     */
    public MediaPlayer player;

    /**
     * Путь.
     */
    public String path;
    /**
     * Если готов.
     */
    public boolean prepared;

    /**
     * Слушатель события завершения: повтор, пока экран не закрывается.
     */
    @Override
    public final void onCompletion(final MediaPlayer mp) {
        // On completion the presenter plays its current item again, unless the activity behind the
        // presenter's view is finishing, which ends the loop.
        if (nonNull(listener)) {
            final PreviewPlayerListener playerListener = (PreviewPlayerListener) listener;
            if (!((ActivityView) playerListener.presenter.view).getActivity().isFinishing()) {
                final PreviewPresenter presenter = playerListener.presenter;
                presenter.play(presenter.current);
            }
        }
    }

    /**
     * Играть, когда готов.
     */
    @Override
    public final void onPrepared(final MediaPlayer mp) {
        prepared = true;
        if (nonNull(listener)) {
            // The player started is the listener's own player, and only if its prepared flag is
            // set; a failed start is reported through that player's listener.
            final SimplePlayer target = ((PreviewPlayerListener) listener).player;
            try {
                final MediaPlayer targetPlayer = target.player;
                if (nonNull(targetPlayer) && target.prepared) {
                    targetPlayer.start();
                }
            } catch (Exception e) {
                final PlayerListener targetListener = target.listener;
                if (nonNull(targetListener)) {
                    ((PreviewPlayerListener) targetListener).onError();
                }
            }
        }
    }

    /**
     * Слушатель события ошибки.
     */
    @Override
    public final boolean onError(final MediaPlayer mp, final int what, final int extra) {
        if (nonNull(listener)) {
            ((PreviewPlayerListener) listener).onError();
        }
        return true;
    }

    /**
     * @see PlayerListener
     */
    public interface PlayerListener {
    }
}
