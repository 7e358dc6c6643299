/*
 * Error path for a preview player, also called by PreviewPresenter when setup throws. It frees the
 * MediaPlayer, clears the reference and marks the player unprepared.
 */
package app.preview;

import app.player.SimplePlayer;

/** Links a SimplePlayer to the presenter that started it. */
public final class PreviewPlayerListener implements SimplePlayer.PlayerListener {
    public final PreviewPresenter presenter;
    public final SimplePlayer player;

    public PreviewPlayerListener(PreviewPresenter presenter, SimplePlayer player) {
        this.presenter = presenter;
        this.player = player;
    }

    public void onError() {
        if (player.player != null) {
            player.player.release();
            player.player = null;
        }
        player.prepared = false;
    }
}
