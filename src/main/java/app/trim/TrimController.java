/*
 * Drives the trim screen for one audio file: refreshTrimViews sets the title, the duration text
 * and a default selection, startTrim plays the chosen range through a TrimPlayer, and
 * startProgressCountdown shows a timed progress dialog before delivering the saved file. The host
 * is cast to TrimAdvancedActivity throughout, so it must be that activity. The shared fields
 * outputPath, position, requestCode and saved must be set before the countdown ends, since
 * onFinish reads them to choose between returning the updated list, opening the next screen or
 * showing a failure toast.
 */
package app.trim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.player.AudioPlayer;
import app.player.MediaPlayerController;

import audio.util.AudioUtils;

import com.jaygoo.widget.RangeSeekBar;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;

import mergelist.AudioListHolder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import model.AudioFile;

import state.AppState;

import time.TimeFormatter;

import trimview.TrimHost;

import kotlin.Unit;

@SuppressLint({"WrongConstant"})
public final class TrimController {
    public final TrimHost host;
    public String outputPath;
    public AudioFile audioFile;
    public AudioPlayer audioPlayer;
    public NameDialog dialogState;
    // Length used only by the countdown text for elapsed and total time; refreshTrimViews reads
    // audioFile.duration instead.
    public float duration;
    // Selection bounds, truncated to int when startTrim builds a TrimPlayer; both start at -1.
    public float startSeconds = -1.0f;
    public float endSeconds = -1.0f;
    public boolean returningFromEditor = false;
    // Current range player; startTrim releases its media player before replacing it, and the
    // toggle branch needs it to exist.
    public TrimPlayer trimTask;
    public boolean saved;
    public int position;
    public ProcessingDialog progressDialog;
    public int requestCode;
    public String pendingPath;

    public TrimController(TrimHost host) {
        this.host = host;
        new Bundle();
    }

    public final void startProgressCountdown() {
        Dialog dialog = this.progressDialog;
        // An earlier dialog is closed first so repeated calls do not stack dialogs; a failing
        // dismiss is ignored.
        if (dialog != null && dialog.isShowing()) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        // Throws if host is null, and fails with ClassCastException if host is not a
        // TrimAdvancedActivity.
        ProcessingDialog build = new ProcessingDialog(Objects.requireNonNull((TrimAdvancedActivity) host));
        this.progressDialog = build;
        build.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        this.progressDialog.setProgressText(MusicEditorApplication.getAppContext().getString(R.string.common_progress_default));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setProcessing(false);
        this.progressDialog.show();
        new Bundle();
        // Six seconds of progress in one-second ticks; the percentage shown comes only from the
        // time left on this timer.
        new CountDownTimer(6000L, 1000L) {
            @Override
            public final void onTick(long millisUntilFinished) {
                // Ticks after the host starts finishing, or after the dialog is gone, change
                // nothing.
                if (!host.isFinishing()) {
                    Dialog dialog = progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        // With 3000 ms left: (6000-3000)/6000*100 = 50; for a duration of 120 the
                        // elapsed value is (int)(50*120*0.01) = 60, and both 60 and 120 are
                        // multiplied by 1000 before formatting.
                        int pct = (int) (((6000.0f - (millisUntilFinished * 1.0f)) / 6000.0f) * 100.0f);
                        progressDialog.setProgressText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_progress_value), pct, TimeFormatter.format(((int) (((float) pct) * duration * 0.01f)) * 1000), TimeFormatter.format(((int) duration) * 1000)));
                    }
                }
            }

            @Override
            public final void onFinish() {
                Dialog dialog = progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                int requestCode = TrimController.this.requestCode;
                // With requestCode 9000 and saved set, the screen returns its result, and the
                // edited file replaces the list entry at position.
                if (requestCode == 9000 && saved) {
                    // Removing and then adding at the same index keeps the list size and order;
                    // position must be a valid index or remove throws.
                    AudioListHolder.items.remove(position);
                    AudioFile buildAudioInfo = AudioUtils.buildAudioInfo(outputPath, AudioUtils.outputPath);
                    AudioListHolder.items.add(position, buildAudioInfo);
                    Intent data = new Intent();
                    data.putExtra("temp path", outputPath);
                    data.putExtra("posss", position);
                    data.putExtra("AUDIO_LIST", AudioListHolder.items);
                    Activity activity = (TrimAdvancedActivity) host;
                    activity.getClass();
                    // Minus one is RESULT_OK; the caller gets the output path, the position and
                    // the whole updated list.
                    activity.setResult(-1, data);
                    // The preview player is released and cleared before the back press closes the
                    // screen.
                    if (audioPlayer != null) {
                        audioPlayer.release();
                        audioPlayer = null;
                    }
                    TrimAdvancedActivity activity2 = (TrimAdvancedActivity) host;
                    activity2.getClass();
                    activity2.onBackPressed();
                    return;
                } else if (saved) {
                    // Throws NullPointerException here if outputPath is null, before any file info
                    // is built.
                    Intrinsics.checkNotNullParameter(outputPath, "str");
                    AudioFile buildAudioInfo = AudioUtils.buildAudioInfo(outputPath, AudioUtils.outputPath);
                    // API level 28 goes straight to the ringtone screen; every other level opens
                    // the editor with request code 10002.
                    if (Build.VERSION.SDK_INT == 28) {
                        TrimAdvancedActivity activity3 = (TrimAdvancedActivity) host;
                        activity3.getClass();
                        SetRingroneActivity.start(activity3, buildAudioInfo);
                    } else {
                        TrimAdvancedActivity activity3 = (TrimAdvancedActivity) host;
                        activity3.getClass();
                        EditAudioActivity.launch(activity3, buildAudioInfo, 10002);
                    }
                    returningFromEditor = false;
                    TrimAdvancedActivity activity = (TrimAdvancedActivity) host;
                    activity.getClass();
                    activity.updatePlayingView();
                    // Stopping the range preview is best effort: any exception just ends the
                    // callback.
                    try {
                        if (trimTask != null) {
                            trimTask.stopPlayback();
                            activity = (TrimAdvancedActivity) host;
                            activity.getClass();
                            activity.showPlayAudioButton();
                        }
                        return;
                    } catch (Exception ignored2) {
                        return;
                    }
                } else {
                    // When saved is not set, the only outcome is a long failure toast; the dialog
                    // is already closed.
                    Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, 1).show();
                    new Bundle();
                }
            }
        }.start();
    }

    public final void startTrim() {
        if (host.isFinishing()) {
            return;
        }
        // When nothing is playing, a fresh TrimPlayer is built for the current range; otherwise
        // the existing one is toggled.
        if (!AppState.playing) {
            // The earlier player is released before it is replaced.
            if (trimTask != null) {
                trimTask.mediaPlayer.release();
            }
            // Float bounds are truncated, so a start of 10.9 becomes 10.
            trimTask = new TrimPlayer(host, audioFile, (int) startSeconds, (int) endSeconds);
            AudioFile audio = trimTask.audio;
            Unit result = null;
            if (audio != null) {
                String t = audio.path;
                // An empty path aborts before any view is touched and leaves the playing flag
                // false.
                if (TextUtils.isEmpty(t)) {
                    TrimAdvancedActivity activity = (TrimAdvancedActivity) trimTask.view;
                    activity.getClass();

                    AppState.playing = false;
                    return;
                }
                TrimHost view = trimTask.view;
                String s = audio.title;
                TrimAdvancedActivity activity2 = (TrimAdvancedActivity) view;
                activity2.getClass();
                activity2.titleView.setText(s);
                TrimHost view2 = trimTask.view;
                int i = trimTask.endMs - trimTask.startMs;
                TrimAdvancedActivity activity3 = (TrimAdvancedActivity) view2;
                activity3.getClass();
                // The seek bar covers only the selected range: startMs 10000 and endMs 25000 give
                // a max of 15000, with progress reset to 0.
                activity3.playSeekBar.setMax(i);
                TrimAdvancedActivity activity4 = (TrimAdvancedActivity) trimTask.view;
                activity4.getClass();

                activity4.playSeekBar.setProgress(0);
                TrimHost view3 = trimTask.view;
                String s1 = TimeFormatter.format(trimTask.startMs);
                TrimAdvancedActivity activity5 = (TrimAdvancedActivity) view3;
                activity5.getClass();
                activity5.startTimeView.setText(s1);
                TrimHost view4 = trimTask.view;
                String s2 = TimeFormatter.format(trimTask.endMs);
                TrimAdvancedActivity activity6 = (TrimAdvancedActivity) view4;
                activity6.getClass();
                activity6.endTimeView.setText(s2);
                MediaPlayerController pc = trimTask.mediaPlayer;
                pc.listener = trimTask.listener;
                pc.path = t;
                pc.prepare();
                result = Unit.INSTANCE;
            }
            // result stays null only when the TrimPlayer has no audio, which falls through to
            // clearing the playing flag.
            if (result != null) {
                return;
            }
            TrimAdvancedActivity activity7 = (TrimAdvancedActivity) trimTask.view;
            activity7.getClass();

            AppState.playing = false;
            return;
        }
        // Assumes trimTask is non-null; this branch never creates one.
        trimTask.togglePlayback();
    }

    public final void markReady(AudioFile audioFile) {
        if (audioFile != null) {
            // Marks the file with state 1 and frees the preview player; a null file leaves the
            // player untouched.
            audioFile.state = 1;
            AudioPlayer audioPlayer = this.audioPlayer;
            if (audioPlayer != null) {
                audioPlayer.release();
                this.audioPlayer = null;
            }
        }
    }

    public final void refreshTrimViews() {
        TrimHost trimHost = host;
        String fileName = audioFile.title;
        TrimAdvancedActivity activity = (TrimAdvancedActivity) trimHost;
        activity.getClass();
        activity.titleView.setText(fileName);
        TrimHost trimHost2 = host;
        Context context = MusicEditorApplication.getAppContext();
        String format = String.format(context.getString(R.string.common_audio_info_duration), TimeFormatter.format(audioFile.duration));
        trimHost2.getClass();
        TrimHost trimHost3 = host;
        String b = TimeFormatter.format(audioFile.duration);
        String str = String.format(b);
        TrimAdvancedActivity activity2 = (TrimAdvancedActivity) trimHost3;
        activity2.getClass();
        activity2.descriptionView.setText(str);
        TrimHost trimHost4 = host;
        float f = audioFile.duration;
        float endValue = f;
        TrimAdvancedActivity activity3 = (TrimAdvancedActivity) trimHost4;
        activity3.getClass();
        // A failure to set the bar's range is ignored and leaves the previous rules; reserve and
        // cells keep their current values.
        try {
            RangeSeekBar rangeSeekBar = activity3.trimSeekBar;
            rangeSeekBar.setRules(0.0f, endValue, rangeSeekBar.reserve, rangeSeekBar.cells);
        } catch (Exception ignored) {
        }
        TrimHost trimHost5 = host;
        float f2 = audioFile.duration;
        TrimAdvancedActivity activity4 = (TrimAdvancedActivity) trimHost5;
        activity4.getClass();

        // The default selection covers the middle 40 percent: for a duration of 100 the thumbs
        // land at 30 and 70.
        activity4.trimSeekBar.setValue(0.3f * f2, 0.7f * f2);
    }
}
