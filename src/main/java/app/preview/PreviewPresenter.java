/*
 * Each play call releases the previous MediaPlayer and builds a new SimplePlayer, which receives
 * the prepare, completion and error callbacks. It then starts preparing without blocking.
 */
package app.preview;

import app.player.SimplePlayer;

/** Plays a preview path through a SimplePlayer; its view is an app.mvp.ActivityView. */
public final class PreviewPresenter {
    public Object view;
    public String current;
    public SimplePlayer player;

    public PreviewPresenter(Object view) {
        this.view = view;
    }

    public void play(String path) {
        current = path;
        if (player != null && player.player != null) {
            player.player.release();
        }
        player = new SimplePlayer();
        player.path = path;
        player.listener = new PreviewPlayerListener(this, player);
        // A bad path or I/O failure in setDataSource lands in the catch, which frees the
        // half-built player through the listener's onError.
        try {
            player.player = new android.media.MediaPlayer();
            player.player.setDataSource(path);
            player.player.setOnPreparedListener(player);
            player.player.setOnCompletionListener(player);
            player.player.setOnErrorListener(player);
            player.player.prepareAsync();
        } catch (Exception e) {
            ((PreviewPlayerListener) player.listener).onError();
        }
    }
}
