/*
 * Holds the reverse screen's state: the chosen audio file, its preview player, the progress dialog
 * and the output path used by the dialog and ad listeners. setAudio swaps the current file,
 * releases any old player and prepares a new one whose callbacks start playback with a visualizer
 * and, on completion or error, release it. updateLabels fills the activity's title and duration
 * views from the current file.
 */
package app.reverse;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import app.player.AudioPlayer;

import audio.util.AudioUtils;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.reverse.ReverseActivity;

import model.AudioFile;

import window.FinishingCheck;

@SuppressLint("WrongConstant")
public final class ReversePresenter {

    public final FinishingCheck activity;
    public AudioFile currentAudio;
    public NameDialog dialogListener;
    public ProcessingDialog progressDialog;

    /**
     * Set by ReverseDialogListener before the FFmpeg command runs and read by AdCloseListener,
     * which deletes it except on API 28.
     */
    public String outputPath;
    public String extension;
    public boolean saving = false;
    public AudioPlayer player;

    public ReversePresenter(FinishingCheck finishingChecks) {
        activity = finishingChecks;

        new Bundle();
    }

    /**
     * Requires currentAudio to be set and the activity to be a ReverseActivity; otherwise it
     * throws.
     */
    public final void updateLabels() {
        FinishingCheck titleHost = activity;
        ((ReverseActivity) titleHost).titleView.setText(currentAudio.title);
        FinishingCheck durationHost = activity;
        ((ReverseActivity) durationHost).description.setText(TimeFormatter.format(currentAudio.duration));
    }

    public final void setAudio(AudioFile audioFile) {
        // A null argument is ignored, leaving the current file and player untouched.
        if (audioFile != null) {
            if (this.currentAudio != null) {
                // The previous file goes back to state 1 before the new one is marked 2.
                this.currentAudio.state = 1;
                if (this.player != null) {
                    this.player.release();
                    this.player = null;
                }
            }
            this.currentAudio = audioFile;
            audioFile.state = 2;
            // This second release covers a player left over with no current file, which the branch
            // above would miss.
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
            AudioPlayer previewPlayer = new AudioPlayer();
            this.player = previewPlayer;
            previewPlayer.path = audioFile.path;
            this.player.callback = new AudioPlayer.PlayerCallback() {
                @Override
                public final void onComplete() {
                    // Skips cleanup once the activity is finishing, so the player is not released
                    // from here in that case.
                    if (!ReversePresenter.this.activity.isFinishing()) {
                        ReversePresenter ReversePresenter = ReversePresenter.this;
                        AudioFile audio = ReversePresenter.currentAudio;
                        if (audio != null) {
                            audio.state = 1;
                            AudioPlayer player = ReversePresenter.player;
                            if (player != null) {
                                player.release();
                                ReversePresenter.player = null;
                            }
                        }
                    }
                }

                @Override
                public final void onError2() {
                    if (!ReversePresenter.this.activity.isFinishing()) {
                        ReversePresenter ReversePresenter = ReversePresenter.this;
                        AudioFile audio = ReversePresenter.currentAudio;
                        if (audio != null) {
                            audio.state = 1;
                            AudioPlayer player = ReversePresenter.player;
                            if (player != null) {
                                player.release();
                                ReversePresenter.player = null;
                            }
                        }
                    }
                }

                @Override
                public final void onPrepared() {
                    // Playback starts only once the player reports it is prepared; the audio
                    // session id ties the visualizer to this player.
                    ReversePresenter.this.player.play();
                    FinishingCheck activity = ReversePresenter.this.activity;
                    int audioSessionId = previewPlayer.getAudioSessionId();
                    ReverseActivity reverseActivity = (ReverseActivity) activity;
                    reverseActivity.getClass();
                    AudioUtils.setupVisualizer(reverseActivity, audioSessionId);
                }

                @Override
                public final void onStart() {
                }
            };
            // Starts preparation; nothing plays until onPrepared fires.
            this.player.prepare();
        }
    }
}
