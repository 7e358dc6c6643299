/*
 * Drives the mute screen. It keeps the selected range in startValue and endValue, and it fills the
 * title, the duration label and the range seek bar from audio. On each play request it either
 * builds a fresh MutePlayer for the current range or pauses and resumes the existing one. The
 * AudioPlayer in mediaPlayer is a separate player, and releasePlayer tears it down. outputPath and
 * outputName hold the last export target, which the save and ad-close listeners read. audio must
 * be set before updateLabels or togglePlayback runs, because both dereference it without a null
 * check.
 */
package app.mute;

import android.os.Bundle;
import android.text.format.Formatter;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.player.AudioPlayer;
import app.player.MediaPlayerController;

import state.AppState;

import time.TimeFormatter;

import com.jaygoo.widget.RangeSeekBar;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;

import muteview.MutePlayView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import model.AudioFile;

public final class MuteController {
    /**
     * The range bounds start at -1 until they are set. togglePlayback casts them to int and passes
     * them to MutePlayer as startMs and endMs, so while both are still -1 no non-negative position
     * falls inside the muted range.
     */
    public float startValue;
    public float endValue;

    /**
     * Cleared when the AudioPlayer completes or fails, and again after a successful mute export.
     */
    public boolean ready;
    public AudioFile audio;
    public AudioPlayer mediaPlayer;
    public NameDialog saveDialog;
    public final MutePlayView view;
    public MutePlayer muteHelper;
    public ProcessingDialog progressDialog;
    public String outputPath;
    public String outputName;

    public MuteController(MutePlayView mutePlayView) {
        this.startValue = -1.0f;
        this.endValue = -1.0f;
        this.view = mutePlayView;
        new Bundle();
    }


    /**
     * Shows the title and the formatted duration, resets the range seek bar to span 0 to duration,
     * then preselects the middle 40% of the track.
     */
    public final void updateLabels() {
        ((MuteActivity) this.view).titleViewMute.setText(this.audio.title);
        String string = TimeFormatter.format(this.audio.duration);
        ((MuteActivity) this.view).descriptionViewMute.setText(string);
        float duration = this.audio.duration;
        MuteActivity muteActivity = (MuteActivity) this.view;
        try {
            RangeSeekBar rangeSeekBar = muteActivity.muteSeekBar;
            // Keeps the bar's existing reserve and cells and changes only the bounds. If the bar
            // rejects the range, the exception is swallowed so the preselection below still runs.
            rangeSeekBar.setRules(0.0f, duration, rangeSeekBar.reserve, rangeSeekBar.cells);
        } catch (Exception exception) {
            // keep the previous range if the seek bar rejects it
        }
        // Example: a duration of 10000 preselects 3000 to 7000.
        float total = this.audio.duration;
        ((MuteActivity) this.view).muteSeekBar.setValue(0.3f * total, total * 0.7f);
    }

    /**
     * Marks the file with state 1 and drops the AudioPlayer. Nulling the field stops a second call
     * from releasing it again. A null file leaves the player untouched.
     */
    public final void releasePlayer(AudioFile audioFile) {
        if (audioFile != null) {
            audioFile.state = 1;
            AudioPlayer audioPlayer = this.mediaPlayer;
            if (audioPlayer != null) {
                audioPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }

    /**
     * While AppState.playing is false, this releases any earlier MutePlayer, builds a new one,
     * which starts preparing, and wires the seek UI. Later calls pause or resume that player.
     */
    public final void togglePlayback() {
        // Nothing is built or toggled once the activity is finishing, so no player is created for
        // a closing screen.
        if (this.view.isFinishing()) {
            return;
        }

        if (!AppState.playing) {
            // The earlier player is released before it is replaced.
            if (this.muteHelper != null) {
                // Without this, the old MutePlayer's controller would stay allocated after its
                // reference is overwritten below.
                this.muteHelper.mediaPlayer.release();
            }
            // The float range is truncated to int here, so 2999.8 becomes 2999.
            this.muteHelper = new MutePlayer(this.view, this.audio, (int) this.startValue, (int) this.endValue);
            MutePlayer mutePlayer = this.muteHelper;
            // The seek UI is wired only when the file has a path, but the player has already been
            // created either way.
            if (mutePlayer.audio.path != null) {
                String title = mutePlayer.audio.title;
                Intrinsics.checkExpressionValueIsNotNull(title, "audio.title");
                ((MuteActivity) mutePlayer.view).titleViewMute.setText(title);
                long l = mutePlayer.audio.size;
                String sizeText = Formatter.formatFileSize(MusicEditorApplication.getAppContext(), l);
                Intrinsics.checkExpressionValueIsNotNull(sizeText, "formatFileSize(MusicEdit\u2026plicationContext(), size)");
                String durationText = TimeFormatter.format(mutePlayer.audio.duration);
                String string = "%s | %s | %s";
                Object[] objectArray = new Object[]{sizeText, durationText, mutePlayer.audio.extension};
                objectArray = Arrays.copyOf(objectArray, 3);
                Intrinsics.checkExpressionValueIsNotNull(String.format(string, objectArray), "format(format, *args)");
                int n = mutePlayer.audio.duration;
                MuteActivity muteActivity = (MuteActivity) mutePlayer.view;
                // The play seek bar spans the whole track in duration units. It starts at 0, and
                // the end label shows the full length.
                muteActivity.seekbarPlayMute.setMax(n);
                ((MuteActivity) mutePlayer.view).seekbarPlayMute.setProgress(0);
                String startText = TimeFormatter.format(0);
                muteActivity = (MuteActivity) mutePlayer.view;
                muteActivity.startTimeMute.setText(startText);
                ((MuteActivity) mutePlayer.view).endTimeMute.setText(durationText);
                // User drags on this bar seek the new player. Progress set by ProgressUpdater is
                // ignored by the listener.
                MuteSeekListener seekListener = new MuteSeekListener(mutePlayer);
                muteActivity = (MuteActivity) mutePlayer.view;
                muteActivity.seekbarPlayMute.setOnSeekBarChangeListener(seekListener);
            }
            return;
        }
        MutePlayer mutePlayer = this.muteHelper;
        MediaPlayerController mediaPlayerController = mutePlayer.mediaPlayer;
        // Until preparation finishes, ready is false and a tap does nothing.
        if (mediaPlayerController.ready) {
            // Pausing swaps in the play icon. Resuming sets AppState.playing and shows the stop
            // icon.
            if (mediaPlayerController.isPlaying()) {
                mutePlayer.mediaPlayer.pause();
                MuteActivity muteActivity = (MuteActivity) mutePlayer.view;
                muteActivity.playAudioMute.setImageResource(R.drawable.ic_play_audio);
            } else {
                mutePlayer.mediaPlayer.resume();
                MuteActivity muteActivity = (MuteActivity) mutePlayer.view;
                AppState.playing = true;
                muteActivity.playAudioMute.setImageResource(R.drawable.ic_stop_);
            }
        }
    }
}
