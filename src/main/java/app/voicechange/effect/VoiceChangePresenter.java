/*
 * Holds the playback state of the voice-change screen: the current track, a single AudioPlayer and
 * the dialogs that the other handlers reuse. Starting a track stops the previous one, swaps in a
 * new player and plays once that player reports prepared. Stopping or releasing frees the player
 * and clears the reference, so these methods tolerate being called when there is no player.
 */
package app.voicechange.effect;

import android.content.ContextWrapper;
import android.os.Bundle;

import time.TimeFormatter;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange.VoiceChangeActivity;

import base.BaseActivity;
import ui.VoiceChangeView;
import model.AudioFile;

import java.io.File;

public final class VoiceChangePresenter {

    public final VoiceChangeView view;

    public AudioPlayer player;
    public AudioFile track;

    public NameDialog dialog;

    public ProcessingDialog progressDialog;
    public String outputPath;
    public boolean isPlaying;

    public static String tempEffectPath(BaseActivity activity) {
        // Gives a fixed path, e.g. <cacheDir>/tempEffect.mp3, which both EffectLoadCallback and
        // SaveNameListener read.
        return new File(new ContextWrapper(activity.getApplicationContext()).getCacheDir(), "tempEffect.mp3").getPath();
    }

    public void updateLabels() {
        String title = track.title;
        ((VoiceChangeActivity) view).titleView.setText(title);
        String duration = TimeFormatter.format(track.duration);
        ((VoiceChangeActivity) view).descriptionView.setText(duration);
        // Showing the labels also starts playback of the current track, so track must be non-null
        // here.
        playTrack(track);
    }

    public void playTrack(AudioFile track) {
        if (track != null) {
            AudioFile audioFile = this.track;
            if (audioFile != null) {
                stopTrack(audioFile);
            }

            this.track = track;
            // The new track gets state 2 while stopTrack sets 1, and the previous track is reset
            // before the switch.
            track.state = 2;
            this.releasePlayer();
            AudioPlayer player = new AudioPlayer();
            this.player = player;
            player.path = track.path;
            this.player.callback = new AudioPlayer.PlayerCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onError2() {
                    // These callbacks read this.track when they run, so they stop whichever track
                    // is current at that time.
                    stopTrack(VoiceChangePresenter.this.track);
                    isPlaying = false;
                }

                @Override
                public void onComplete() {
                    stopTrack(VoiceChangePresenter.this.track);
                    isPlaying = false;
                    boolean enabled = ((VoiceChangeActivity) view).effectAdapter.stopped;
                }

                @Override
                public void onPrepared() {
                    VoiceChangePresenter.this.player.play();
                }
            };
            this.player.prepare();
        }
    }

    public void stopTrack(AudioFile track) {
        if (track != null) {
            track.state = 1;
            this.releasePlayer();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            // Nulling the field makes repeated releases harmless and lets pausePlayback skip a
            // freed player.
            player = null;
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    public VoiceChangePresenter(VoiceChangeView view) {
        this.isPlaying = false;
        this.view = view;
        Bundle bundle = new Bundle();
    }
}
