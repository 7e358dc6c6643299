/*
 * Reacts to the end of a command whose output is the cached effect file. Failure hides the
 * progress dialog, clears the global processing flag and frees playback. Success does the same
 * cleanup, then plays that cache file through a new AudioPlayer installed on the presenter.
 */
package app.voicechange.effect;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange.VoiceChangeActivity;

import base.BaseActivity;
import callback.CommandCallback;
import state.ProcessingState;

public final class EffectLoadCallback implements CommandCallback {
    public final VoiceChangePresenter presenter;

    @Override
    public void onError() {
        if (presenter.progressDialog.isShowing()) {
            presenter.progressDialog.dismiss();
        }

        ProcessingState.processing = false;
        presenter.releasePlayer();
    }

    @Override
    public void onSuccess() {
        // The presenter keeps only one player reference, so the old player must be released here
        // before the field is overwritten, or it would be lost without being freed.
        presenter.releasePlayer();
        ProcessingState.processing = false;
        presenter.progressDialog.dismiss();

        AudioPlayer player = new AudioPlayer();
        presenter.player = player;
        player.path = VoiceChangePresenter.tempEffectPath((BaseActivity) presenter.view);
        presenter.player.callback = new AudioPlayer.PlayerCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError2() {
                presenter.stopTrack(presenter.track);
                presenter.isPlaying = false;
            }

            @Override
            public void onComplete() {
                presenter.stopTrack(presenter.track);
                presenter.isPlaying = false;
                boolean enabled = ((VoiceChangeActivity) presenter.view).effectAdapter.stopped;
            }

            @Override
            public void onPrepared() {
                presenter.player.play();
            }
        };
        // Playback starts asynchronously: onPrepared plays whatever presenter.player holds at that
        // moment, normally the player created here.
        player.prepare();
    }

    public EffectLoadCallback(VoiceChangePresenter presenter) {
        this.presenter = presenter;
    }
}
