/*
 * Runs the reverse operation once the user confirms a file name: it replaces any open progress
 * dialog with a new non-cancellable one, builds an output path and hands an FFmpeg command to
 * FfmpegCommands. Where the output goes depends on the API level: on API 28 the file goes to the
 * save directory under the entered name and then opens the ringtone screen; otherwise it goes to a
 * temp file and opens the editor. Both callbacks close the progress dialog, and success also stops
 * the presenter's preview player before moving on.
 */
package app.reverse;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import app.ads.MiscUtils;

import app.player.AudioPlayer;

import audio.util.AudioUtils;

import paths.PathBuilder;

import storage.AudioPath;

import state.AppState;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.util.Objects;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import callback.CommandCallback;

import model.AudioFile;

public final class ReverseDialogListener implements NameDialog.NameDialogListener {

    public final ReversePresenter presenter;

    public ReverseDialogListener(ReversePresenter reversePresenter) {
        this.presenter = reversePresenter;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOK(String ofName) {
        // An earlier dialog may still be showing; an exception from dismiss is swallowed so it
        // does not stop the save.
        Dialog progressDialog = presenter.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                presenter.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        // Stored before ofName is overwritten below, so the success path can still pass the
        // entered name to buildAudioInfo.
        AudioUtils.outputPath = ofName;
        // Replaces the presenter's dialog field; the callbacks below read that field rather than a
        // local, so they dismiss this new dialog.
        presenter.progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) presenter.activity));
        presenter.progressDialog.setCancelable(false);
        presenter.progressDialog.setProcessing(true);
        presenter.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        presenter.progressDialog.show();

        // On API 28 the entered name is used directly; otherwise a fixed temporary name is written
        String closeReverse;
        if (Build.VERSION.SDK_INT == 28) {
            closeReverse = AudioPath.getSaveDirectory(10010);
            ofName = AudioUtils.fileNamePart(ofName);
        } else {
            closeReverse = AudioPath.getTempDir();
            ofName = "tempReverse";
        }

        // For example, on a device not at API 28 with extension "mp3" this yields the temp
        // directory plus /tempReverse.mp3.
        String outputPath = PathBuilder.build(closeReverse).append(File.separator).append(ofName).append(".").append(presenter.extension).toString();
        // If checkDuplicateFile reports true, the command is skipped and only the progress dialog
        // is closed; the presenter's outputPath keeps its previous value.
        if (AudioUtils.checkDuplicateFile(outputPath)) {
            if (presenter.progressDialog.isShowing()) {
                presenter.progressDialog.dismiss();
            }
        } else {
            presenter.outputPath = outputPath;
            // FFmpeg arguments: -y overwrites an existing file, areverse reverses the audio, -vn
            // drops any video stream and -map_metadata -1 strips the source metadata.
            FfmpegCommands.runCommand(MiscUtils.joinParts("-y -i  \"", presenter.currentAudio.path, "\" -af areverse -vn -map_metadata  -1 \"", outputPath, "\""), new CommandCallback() {
                @Override
                public final void onError() {
                    Dialog onMainThread2 = ReverseDialogListener.this.presenter.progressDialog;
                    if (onMainThread2 != null && onMainThread2.isShowing()) {
                        try {
                            ReverseDialogListener.this.presenter.progressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                    Activity activity = (BaseActivity) ReverseDialogListener.this.presenter.activity;
                    activity.getClass();
                    // Posted through runOnUiThread so the toast is shown on the main thread
                    // whichever thread calls onError.
                    activity.runOnUiThread(new SaveErrorRunnable());


                    new Bundle();
                }

                @Override
                public final void onSuccess() {
                    Dialog onMainThread = ReverseDialogListener.this.presenter.progressDialog;
                    if (onMainThread != null && onMainThread.isShowing()) {
                        try {
                            ReverseDialogListener.this.presenter.progressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                    ReversePresenter reversePresenter = ReverseDialogListener.this.presenter;
                    AudioFile audioFile = reversePresenter.currentAudio;
                    // Stops the preview of the source before opening the result, matching the
                    // cleanup in ReversePresenter's player callbacks.
                    if (audioFile != null) {
                        audioFile.state = 1;
                        AudioPlayer player = reversePresenter.player;
                        if (player != null) {
                            player.release();
                            reversePresenter.player = null;
                        }
                    }
                    AppState.playing = false;
                    Intrinsics.checkNotNullParameter(outputPath, "str");
                    // Reads the static outputPath set in onOK, which holds the name the user
                    // typed.
                    AudioFile reversedAudio = AudioUtils.buildAudioInfo(outputPath, AudioUtils.outputPath);
                    if (Build.VERSION.SDK_INT == 28) {
                        BaseActivity baseActivity = (BaseActivity) ReverseDialogListener.this.presenter.activity;
                        baseActivity.getClass();
                        SetRingroneActivity.start(baseActivity, reversedAudio);
                    } else {
                        BaseActivity baseActivity = (BaseActivity) ReverseDialogListener.this.presenter.activity;
                        baseActivity.getClass();
                        EditAudioActivity.launch(baseActivity, reversedAudio, 10010);
                    }
                }
            });
        }
    }
}
