/*
 * Holds the state of the volume screen and drives its preview playback. The track being edited,
 * the gain-adjusted selectedTrack with its savedPath, the output path, the extension and the
 * dialogs are public fields that the listener classes in this package read and write.
 * togglePlayback keys on the shared AppState.playing flag. When the flag is clear it starts a
 * fresh preview of selectedTrack through a new VolumePresenter and MediaPlayerController; when it
 * is set it pauses or resumes that preview. releaseTrack tears down the separate AudioPlayer that
 * PlayerCallback drives.
 */
package app.volume;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import app.ads.Toaster;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import app.player.AudioPlayer;
import app.player.MediaPlayerController;

import state.AppState;

import paths.PathBuilder;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

import view.VolumeView;

import model.AudioFile;

public final class VolumeEditor {
    public final VolumeView activity;
    public AudioPlayer player;
    public VolumePresenter presenter;
    /**
     * Cleared by PlayerCallback when the AudioPlayer completes or fails.
     */
    public boolean ready;
    public AudioFile track;
    /**
     * Set by SaveCallback after a gain is applied. While it is null, preview shows a hint instead
     * of playing, and saving copies the original track.
     */
    public AudioFile selectedTrack;
    public String savedPath;
    /**
     * Destination of the last save; AdCloseListener deletes it on API levels other than 28.
     */
    public String outputPath;
    public String extension;
    public ProcessingDialog progressDialog;
    public NameDialog nameDialog;

    public VolumeEditor(VolumeView volumeView) {
        this.activity = volumeView;
        new Bundle();
    }

    /**
     * Needs track to be set first. The seek bar starts here with a range of 0 to 40, but
     * togglePlayback later resets its max to the track duration.
     */
    public final void initViews() {
        ((VolumeActivity) this.activity).titleView.setText(this.track.title);
        ((VolumeActivity) this.activity).descriptionView.setText(TimeFormatter.format(this.track.duration));
        ((VolumeActivity) this.activity).playVolumeSeekBar.setMax(40);
        ((VolumeActivity) this.activity).playVolumeSeekBar.setProgress(0);
    }

    /**
     * Does nothing once the activity is finishing. A clear AppState.playing means start a new
     * preview; a set flag means pause or resume the current one.
     */
    public final void togglePlayback() {
        if (this.activity.isFinishing()) {
            return;
        }
        if (!AppState.playing) {
            Log.e("ahfh", PathBuilder.build("hsai---====--> ").append(((VolumeActivity) this.activity).getVolumeProgress()).toString());
            // Without a gain-adjusted file there is nothing to preview, so a hint toast is shown
            // instead.
            AudioFile audioFile = this.selectedTrack;
            if (audioFile != null) {
                // The previous presenter's player is released before being replaced, so it does
                // not keep playing alongside the new one.
                if (this.presenter != null && this.presenter.player != null) {
                    this.presenter.player.release();
                }
                ((VolumeActivity) this.activity).getVolumeProgress();
                VolumePresenter volumePresenter = new VolumePresenter(this.activity, audioFile);
                this.presenter = volumePresenter;
                AudioFile presenterTrack = volumePresenter.track;
                if (presenterTrack != null) {
                    String trackPath = presenterTrack.path;
                    // Playback starts only when the track path is non-empty; otherwise the flag is
                    // cleared and nothing plays.
                    if (!TextUtils.isEmpty(trackPath)) {
                        this.presenter.activity.getClass();
                        ((VolumeActivity) this.presenter.activity).titleView.setText(this.presenter.track.title);
                        long size = this.presenter.track.size;
                        String formatFileSize = Formatter.formatFileSize(MusicEditorApplication.getAppContext(), size);
                        String durationText = TimeFormatter.format(this.presenter.track.duration);
                        this.presenter.activity.getClass();
                        // The formatted summary is built but not shown.
                        String.format("%s | %s | %s", formatFileSize, durationText, this.presenter.track.extension);
                        ((VolumeActivity) this.presenter.activity).playVolumeSeekBar.setMax(this.presenter.track.duration);
                        ((VolumeActivity) this.presenter.activity).playVolumeSeekBar.setProgress(0);
                        ((VolumeActivity) this.presenter.activity).startTimeView.setText(TimeFormatter.format(0));
                        ((VolumeActivity) this.presenter.activity).endTimeView.setText(durationText);
                        // The controller only prepares here. PlayerListener.onPrepared then calls
                        // play and sets AppState.playing to true.
                        this.presenter.player = new MediaPlayerController();
                        this.presenter.player.listener = this.presenter.playerListener;
                        this.presenter.player.path = trackPath;
                        this.presenter.player.prepare();
                        return;
                    }
                }
                ((VolumeActivity) this.presenter.activity).getClass();
                AppState.playing = false;
            } else {
                Toaster.show("Please Apply Volume", 0);
            }
            return;
        }
        // Relies on a presenter and player left by an earlier start. A tap while the player is not
        // ready is ignored.
        VolumePresenter current = this.presenter;
        if (current.player.ready) {
            if (current.player.isPlaying()) {
                // Pausing leaves AppState.playing true, so the next tap resumes rather than
                // restarts.
                current.player.pause();
                ((VolumeActivity) current.activity).playAudioView.setImageResource(R.drawable.ic_play_audio);
                return;
            }
            current.player.resume();
            ((VolumeActivity) current.activity).getClass();
            AppState.playing = true;
            ((VolumeActivity) current.activity).playAudioView.setImageResource(R.drawable.ic_stop_);
        }
    }

    /**
     * Marks the given track with state 1 and releases the editor's AudioPlayer. With a null track
     * nothing happens, even if a player exists.
     */
    public final void releaseTrack(AudioFile audioFile) {
        if (audioFile != null) {
            audioFile.state = 1;
            AudioPlayer audioPlayer = this.player;
            if (audioPlayer != null) {
                audioPlayer.release();
                this.player = null;
            }
        }
    }
}
