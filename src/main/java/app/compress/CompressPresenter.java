/*
 * Drives the compress screen: it fills in the audio info and the default option choices, and
 * routes clicks from the view to the ad, picker, preview playback and save flows. Preview playback
 * uses one AudioPlayer held in compressTask. A play click tears down any earlier player before
 * building a new one, and cancelCompression is the teardown used by both stop and save. Only the
 * play and stop clicks end by asking the activity to refresh its play state; the other clicks
 * return before that. compressView must be both a CompressActivity and a BaseActivity, because the
 * methods cast it to each.
 */
package app.compress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.ads.InterstitialAds;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import app.player.AudioPlayer;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.compress.CompressActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import activity.Finishable;

import storage.AudioPath;

import java.util.Objects;

import base.BaseActivity;

import model.AudioFile;

import audio.util.AudioUtils;

public final class CompressPresenter {
    /**
     * Player for the preview started by the compress-play click; it is replaced on each such click
     * and set to null by cancelCompression.
     */
    public AudioPlayer compressTask;
    public AudioFile audio;
    public String outputPath;
    public String outputName;
    /**
     * True after the compress-play click and false after the stop click, even when no audio is
     * loaded.
     */
    public boolean compressing;
    public final Finishable compressView;

    public ProcessingDialog loadingDialog;

    public final void updateInfo() {
        // Title goes through the info format string and duration through TimeFormatter; a null
        // title and a duration of 0 are passed when no audio is loaded.
        String format = MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title);
        ((CompressActivity) compressView).titleView.setText(String.format(format, this.audio != null ? this.audio.title : null));
        ((CompressActivity) compressView).descriptionView.setText(TimeFormatter.format(this.audio != null ? this.audio.duration : 0));
        String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_path), this.audio != null ? this.audio.path : null);
        ((CompressActivity) compressView).channelGroup.check(R.id.mono_radio_button);
        ((CompressActivity) compressView).bitrateGroup1.clearCheck();
        ((CompressActivity) compressView).bitrateGroup2.clearCheck();
        ((CompressActivity) compressView).bitrateGroup1.check(R.id.bitrate_32_radio_button);
        ((CompressActivity) compressView).sampleRateGroup1.clearCheck();
        ((CompressActivity) compressView).sampleRateGroup2.clearCheck();
        ((CompressActivity) compressView).sampleRateGroup1.check(R.id.sampling_rate_8000_radio_button);
    }

    /**
     * Handles one view id. Only the compress-play and stop cases break out to the final
     * updatePlayingState call; every other case returns before it.
     */
    public final void onClick(int viewId) {
        switch (viewId) {
            case R.id.back_view:
                // Shows an interstitial, and AdClosedHandler runs the follow-up once the ad
                // closes.
                InterstitialAds.showInterstitial((BaseActivity) compressView, new AdClosedHandler(this));
                return;

            case R.id.select_audio_view:
                // Opens the audio picker with request code 20007.
                SelectActivity.launch((BaseActivity) compressView, 20007);
                return;

            case R.id.play_view:
                // Plays the preview through the activity's shared play presenter; the click is
                // ignored when no audio is loaded.
                if (audio != null) {
                    ((BaseActivity) compressView).audioPlayPresenter.play(audio, audio.extension);
                }
                return;

            case R.id.play_view_compress:
                compressing = true;
                if (audio != null) {
                    // Stops any earlier preview first (state back to 1, player released), so the
                    // old player is not left running beside the new one.
                    cancelCompression(audio);
                    AudioFile audioFile = audio;
                    this.audio = audioFile;
                    // Marks the audio with state 2 before the new player exists.
                    audioFile.state = 2;
                    if (this.compressTask != null) {
                        this.compressTask.release();
                    }
                    // A fresh player is built on each click. Its path is set before prepare, and
                    // ConvertCallback receives the player's events for this audio.
                    this.compressTask = new AudioPlayer();
                    this.compressTask.path = audioFile.path;
                    this.compressTask.callback = new ConvertCallback(this, audioFile);
                    this.compressTask.prepare();
                    // The visualizer is tied to the new player's audio session, which is read
                    // right after prepare is called.
                    AudioUtils.setupVisualizer((CompressActivity) compressView, this.compressTask.getAudioSessionId());
                }
                break;

            case R.id.playing_view_compress:
                compressing = false;
                // Stop clears the flag and releases the player; when no audio is loaded, the
                // player is left as it is.
                cancelCompression(audio);
                break;

            case R.id.save_view:
                // Saving stops any preview first.
                cancelCompression(audio);
                Bundle arguments = new Bundle();
                // Nothing is shown once the activity is finishing.
                if (compressView.isFinishing()) {
                    return;
                }

                // Save directory for request 10007; an empty or null result aborts with a toast.
                String downloadPath = AudioPath.getSaveDirectory(10007);
                if (TextUtils.isEmpty(downloadPath)) {
                    Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, 0).show();
                    return;
                }

                ((BaseActivity) compressView).prepareSave();

                NameDialog dialog;
                // The name dialog is built only when the loaded audio has a title; otherwise no
                // dialog appears and the click just returns.
                String audioName = null;
                if (this.audio != null) {
                    audioName = this.audio.title;
                }

                if (audioName != null) {
                    dialog = new NameDialog(Objects.requireNonNull((BaseActivity) compressView), audioName);
                } else {
                    dialog = null;
                }

                if (dialog != null) {
                    // ShareDialogListener, bound to this presenter, receives the dialog's result.
                    dialog.listener = new ShareDialogListener(this);
                }

                if (dialog != null) {
                    // The window and its decor view are both null-checked before dialog_bg is
                    // applied.
                    Window window = dialog.getWindow();
                    if (window != null) {

                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.setBackgroundResource(R.drawable.dialog_bg);
                        }
                    }
                }


                if (dialog != null) {
                    dialog.show();
                }

                return;

                default:
                    return;

        }

        ((CompressActivity) compressView).updatePlayingState();
    }

    /**
     * Tears down the preview: sets state 1, then releases and clears compressTask. A null argument
     * does nothing at all, so a running player is kept when no audio is passed.
     */
    public final void cancelCompression(AudioFile audioFile) {
        if (audioFile != null) {
            audioFile.state = 1;
            if (compressTask != null) {
                compressTask.release();
            }
            compressTask = null;
        }
    }

    /**
     * compressView is fixed for the presenter's whole life.
     */
    public CompressPresenter(Finishable finishable) {
        this.compressView = finishable;
        new Bundle();
    }
}
