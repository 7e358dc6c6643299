/*
 * Relays preview player events to MergeState. When the player is prepared, playback starts only if
 * a player is still set. Completion and errors both reset the current file through releasePlayer,
 * and the start event does nothing.
 */
package app.merge;

import app.player.AudioPlayer;

public final class PlayerListener implements AudioPlayer.PlayerCallback {

    @Override
    public final void onStart() {
    }
    public final MergeState owner;
    @Override
    public void onError2() {
        // Skipped while the merge view is finishing, so no list refresh or release reaches a
        // closing screen.
        if (!this.owner.mergeView.isFinishing()) {
            MergeState mergeState = this.owner;
            mergeState.releasePlayer(mergeState.current);
        }
    }

    @Override
    public void onComplete() {
        if (!this.owner.mergeView.isFinishing()) {
            MergeState mergeState = this.owner;
            mergeState.releasePlayer(mergeState.current);
        }
    }

    @Override
    public void onPrepared() {
        AudioPlayer audioPlayer = this.owner.player;
        if (audioPlayer != null) {
            audioPlayer.play();
        }
    }
    public PlayerListener(MergeState mergeState) {
        this.owner = mergeState;
    }
}
