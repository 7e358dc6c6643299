/*
 * Keeps the speed screen's state and drives preview playback. togglePlayback chooses by the global
 * AppState.playing flag: it either builds a fresh PlaybackController and prepares a
 * MediaPlayerController for the current audio, or pauses and resumes the one already there.
 * stopPlayback and clearAudio end playback, and the listener classes in this package read and
 * write the public fields, so those fields are state shared across them.
 */
package speed.editor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import app.player.AudioPlayer;
import app.player.MediaPlayerController;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;

import host.SpeedHost;

import model.AudioFile;

import state.AppState;

import time.TimeFormatter;

@SuppressLint("WrongConstant")
public final class SpeedEditor {

    public AudioFile audio;

    /**
     * Cleared after a successful save and when the AudioPlayer completes or fails.
     */
    public boolean busy;

    public NameDialog chooser;

    public String extension;

    public AudioPlayer player;
    public PlaybackController playback;

    public ProcessingDialog progressDialog;

    /**
     * Passed to ffmpeg as the atempo value and to each new PlaybackController as its speed.
     */
    public float tempo;

    public final SpeedHost view;

    /**
     * Full path ffmpeg writes to, set by FileNameDialogListener and deleted by AdClosedListener
     * except on API 28; the static AudioUtils.outputPath holds the typed name instead.
     */
    public String outputPath;


    public SpeedEditor(SpeedHost speedHost) {
        this.view = speedHost;
        new Bundle();
    }

    /**
     * Fills the title and duration labels and resets the speed bar to the range 0 to 15 at
     * position 7.
     */
    public final void refreshInfo() {
        ((SpeedActivity) this.view).titleView.setText(audio.title);
        ((SpeedActivity) this.view).descriptionView.setText(TimeFormatter.format(audio.duration));
        String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), audio.path);
        this.view.getClass();
        ((SpeedActivity) this.view).speedSeekBar.setMax(15);
        ((SpeedActivity) this.view).speedSeekBar.setProgress(7);
    }


    public final void togglePlayback() {
        // With AppState.playing false a new session starts; this branch does not set the flag to
        // true itself.
        if (!AppState.playing) {
            String format = this.audio.extension;
            if (this.playback != null && this.playback.player != null) {
                this.playback.player.release();
            }
            this.playback = new PlaybackController(this.view, this.audio, this.tempo);
            PlaybackController controller = this.playback;
            AudioFile audio = controller.audio;
            // No audio or no path ends the call with the flag false, before any player is made.
            if (audio == null || android.text.TextUtils.isEmpty(audio.path)) {
                ((SpeedActivity) controller.view).getClass();
                AppState.playing = false;
                return;
            }
            SpeedHost speedHost = controller.view;
            String title = controller.audio.title;
            speedHost.getClass();
            Formatter.formatFileSize(MusicEditorApplication.getAppContext(), controller.audio.size);

            final String endTime = TimeFormatter.format(controller.audio.duration);
            final int progress = controller.audio.duration;

            ((SpeedActivity) speedHost).playSpeedSeekBar.setMax(progress);
            ((SpeedActivity) speedHost).playSpeedSeekBar.setProgress(0);

            ((SpeedActivity) speedHost).playSpeedSeekBar.setOnSeekBarChangeListener(new SeekListener(controller));
            ((SpeedActivity) speedHost).startTimeView.setText(TimeFormatter.format(0));
            ((SpeedActivity) speedHost).endTimeView.setText(endTime);
            controller.player = new MediaPlayerController();
            controller.player.listener = controller.playerListener;
            controller.player.path = controller.audio.path;
            controller.player.prepare();

            float speed = controller.speed;
            // A speed equal to Float.MIN_VALUE skips setSpeed2; any other value is applied right
            // after prepare is requested.
            if (speed != Float.MIN_VALUE) {
                controller.player.setSpeed2(speed);

            }
        } else {
            PlaybackController controller = this.playback;
            MediaPlayerController player = controller.player;
            // Nothing happens until the player reports ready; pausing only swaps the icon and
            // leaves AppState.playing true.
            if (player.ready) {
                SpeedActivity activity;
                if (player.isPlaying()) {
                    controller.player.pause();
                    ((SpeedActivity) controller.view).playAudioView.setImageResource(R.drawable.ic_play_audio);
                } else {
                    controller.player.resume();
                    activity = (SpeedActivity) controller.view;
                    activity.getClass();
                    AppState.playing = true;
                    activity.playAudioView.setImageResource(R.drawable.ic_stop_);
                }
            }
        }
    }

    public final void stopPlayback() {
        PlaybackController playback = this.playback;
        if (playback != null && playback.player.isPlaying()) {
            // togglePlayback takes its pause branch here only because AppState.playing is still
            // true, so the flag is cleared after the call, not before.
            togglePlayback();
            AppState.playing = false;
        }
        clearAudio(this.audio);
    }

    /**
     * Sets the audio's state to 1 and releases the AudioPlayer, not the MediaPlayerController held
     * in playback; a null audio skips both.
     */
    public final void clearAudio(AudioFile audio) {
        if (audio != null) {
            audio.state = 1;
            AudioPlayer audioPlayer = this.player;
            if (audioPlayer != null) {
                    audioPlayer.release();
                    this.player = null;
            }
        }
    }
}
