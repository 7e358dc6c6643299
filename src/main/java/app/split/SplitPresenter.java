/*
 * Drives the split screen: it shows the chosen audio, places the split point on a seek bar,
 * previews the audio and starts the two-part save. Preview uses one AudioPlayer in audioTask with
 * SplitAudioListener, which starts playback once prepared and tears it down on completion or
 * error. Saving turns the seek position into a split second, then opens a TwoNameDialog with two
 * suggested names. It hands the output directory and split range to SplitSaveDialogListener.
 * SplitSaveCallback and SplitCountdownTimer later work through the saving, pendingSave,
 * progressDialog and duration fields, and splitView must also be a SplitActivity and a
 * BaseActivity.
 */
package app.split;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.ads.InterstitialAds;

import app.dialog.ProcessingDialog;

import app.dialogs.TwoNameDialog;

import app.player.AudioPlayer;

import time.TimeFormatter;

import splitview.SplitView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;

import storage.AudioPath;

import base.BaseActivity;

import java.util.Objects;

import model.AudioFile;

import audio.util.AudioUtils;

@SuppressLint("WrongConstant")
public final class SplitPresenter {
    public AudioFile audio;
    /**
     * True from the preview-play click until a stop, completion or error.
     */
    public boolean playing;
    public String outputName;
    public String startPart;
    public String endPart;
    public TwoNameDialog saveDialog;
    public ProcessingDialog progressDialog;
    public AudioPlayer audioTask;
    /**
     * Total that SplitCountdownTimer scales its progress text against.
     */
    public float duration;
    /**
     * Set by SplitSaveCallback after both commands succeed; SplitCountdownTimer reads it when the
     * countdown ends.
     */
    public boolean pendingSave;
    /**
     * Reset to false on each save click; SplitSaveCallback sets it, together with pendingSave,
     * only while it is still false.
     */
    public boolean saving;
    public final SplitView splitView;


    /**
     * Requires audio to be non-null. The seek bar spans the whole duration and starts at the
     * midpoint: a duration of 180000 gives max 180000 and progress 90000.
     */
    public final void updateViews() {
        ((SplitActivity) splitView).titleView.setText(this.audio.title);
        ((SplitActivity) splitView).descriptionView.setText(TimeFormatter.format(this.audio.duration));
        String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), this.audio.path);
        ((SplitActivity) splitView).splitSeekBar.setMax(this.audio.duration);
        ((SplitActivity) splitView).splitSeekBar.setProgress((int) (((double) this.audio.duration) * 0.5d));

    }

    public final void onClick(int viewId) {
        float f;
        switch (viewId) {
            case R.id.back_view:
                // Back shows an interstitial, and SplitAdClosedListener releases playback and
                // leaves afterward.
                InterstitialAds.showInterstitial((BaseActivity) splitView, new SplitAdClosedListener(this));
                return;

            case R.id.select_audio_view:
                // Opens the picker with request code 20009.
                SelectActivity.launch((BaseActivity) splitView, 20009);
                return;

            // Plays the preview through the shared play presenter; audio must be set.
            case R.id.play_view:
                ((BaseActivity) splitView).audioPlayPresenter.play(this.audio, this.audio.extension);
                return;

            case R.id.play_view_split:
                this.playing = true;
                if (audio != null) {
                    // Any earlier player is released, and state goes back to 1, before the new one
                    // is built, so each click restarts the preview from scratch.
                    audio.state = 1;
                    if (audioTask != null) {
                        audioTask.release();
                        audioTask = null;
                    }
                    audio.state = 2;
                    if (audioTask != null) {
                        audioTask.release();
                        audioTask = null;
                    }
                    // A new player is built per click. SplitAudioListener starts it once prepare
                    // finishes, and the visualizer follows its audio session.
                    audioTask = new AudioPlayer();
                    audioTask.path = audio.path;
                    audioTask.callback = new SplitAudioListener(this);
                    audioTask.prepare();
                    AudioUtils.setupVisualizer((SplitActivity) splitView, audioTask.getAudioSessionId());
                }

                break;

            case R.id.playing_view_split:
                // Stop releases the player only when audio is set, but playing is cleared either
                // way.
                this.playing = false;
                if (audio != null) {
                    audio.state = 1;
                    if (audioTask != null) {
                        audioTask.release();
                        audioTask = null;
                    }
                }
                break;

            case R.id.save_view:
                // Saving stops the preview first.
                if (this.audio != null) {
                    this.audio.state = 1;
                    if (this.audioTask != null) {
                        this.audioTask.release();
                        this.audioTask = null;
                    }
                }
                Bundle arguments = new Bundle();
                // Cleared so that this save's callback is allowed to set pendingSave.
                this.saving = false;
                if (!this.splitView.isFinishing()) {
                    // Split point in whole seconds, truncated: a progress of 92750 gives 92.
                    int progress = ((SplitActivity) splitView).splitSeekBar.getProgress() / 1000;
                    f = progress;
                    // The split must fall strictly inside the audio, measured against its length
                    // in whole seconds. With a duration of 185500 the bound is 185, so 92 passes,
                    // while 0 (any progress under 1000) is rejected without a message.
                    if (f > 0.0f && f < (float) (this.audio.duration / 1000)) {
                        Dialog dialog = this.saveDialog;
                        // No second save dialog opens while one is already showing.
                        if (dialog == null || !dialog.isShowing()) {
                            // Output directory for request 10009; an empty or null result aborts
                            // with a toast.
                            String string = AudioPath.getSaveDirectory(10009);
                            if (TextUtils.isEmpty(string)) {
                                Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, 1).show();
                                return;
                            } else {
                                BaseActivity baseActivity = (BaseActivity) this.splitView;
                                // The suggested names are the title followed by the part-one and
                                // part-two labels.
                                TwoNameDialog twoNameDialog = new TwoNameDialog(Objects.requireNonNull(baseActivity), this.audio.title + " " + MusicEditorApplication.getAppContext().getString(R.string.split_audio_part_1), this.audio.title + " " + MusicEditorApplication.getAppContext().getString(R.string.split_audio_part_2));
                                this.saveDialog = twoNameDialog;
                                // The range end uses float division, so 185500 becomes 185.5 here,
                                // even though the bound check above used 185.
                                twoNameDialog.loadingDialog = new SplitSaveDialogListener(this, twoNameDialog, string, f, this.audio.duration / 1000f);
                                this.saveDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                                this.saveDialog.show();
                            }
                        }
                    }
                }

                return;
            default:
                return;
        }

        ((SplitActivity) this.splitView).updatePlayViews();
    }

    /**
     * splitView is fixed for the presenter's whole life.
     */
    public SplitPresenter(SplitView v) {
        this.splitView = v;
        new Bundle();
    }
}
