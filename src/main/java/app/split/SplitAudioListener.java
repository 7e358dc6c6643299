/*
 * Receives AudioPlayer events for the split preview that SplitPresenter starts. Preparation starts
 * playback. Both completion and error set the audio's state to 1, release and drop the presenter's
 * player, clear playing and refresh the play views. onStart does nothing.
 */
package app.split;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;

public final class SplitAudioListener implements AudioPlayer.PlayerCallback {

    public final SplitPresenter presenter;

    /**
     * Releases the player only when audio is non-null. Like onComplete, it clears
     * playing and refreshes the views.
     */
    @Override
    public final void onError2() {
        if (this.presenter.audio != null) {
            this.presenter.audio.state = 1;
            if (this.presenter.audioTask != null) {
                this.presenter.audioTask.release();
                this.presenter.audioTask = null;
            }
        }
        SplitPresenter splitPresenter = this.presenter;
        splitPresenter.playing = false;
        ((SplitActivity) splitPresenter.splitView).updatePlayViews();
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onPrepared() {
        // Plays as soon as preparation ends; this relies on presenter.audioTask still being the
        // player that prepared, and not null.
        this.presenter.audioTask.play();
    }

    @Override
    public final void onComplete() {
        // With no audio set, the player is not released here, yet playing is still cleared and the
        // views are refreshed.
        if (this.presenter.audio != null) {
            this.presenter.audio.state = 1;
            if (this.presenter.audioTask != null) {
                this.presenter.audioTask.release();
                this.presenter.audioTask = null;
            }
        }
        SplitPresenter splitPresenter = this.presenter;
        splitPresenter.playing = false;
        ((SplitActivity) splitPresenter.splitView).updatePlayViews();
    }

    public SplitAudioListener(SplitPresenter splitPresenter) {
        this.presenter = splitPresenter;
    }

}
