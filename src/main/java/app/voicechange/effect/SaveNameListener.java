/*
 * Handles the name entered in the save dialog: it shows a non-cancelable processing dialog, builds
 * an .mp3 target path, and copies the cached effect file there with an FFmpeg command unless a
 * file already exists at that path. On SDK 28 the file goes to the save directory under the
 * entered name and success opens the ringtone screen. On other versions it goes to the temp
 * directory as tempChange.mp3 and success opens the audio editor. The entered name is kept in the
 * static AudioUtils.outputPath, which the success callback reads back.
 */
package app.voicechange.effect;

import android.app.Dialog;
import android.os.Build;

import paths.PathBuilder;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import audio.util.AudioUtils;
import audio.util.SaveErrorNotifier;

import storage.AudioPath;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import callback.CommandCallback;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.util.Objects;

import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import model.AudioFile;

public final class SaveNameListener implements NameDialog.NameDialogListener {
    public final VoiceChangePresenter presenter;

    @Override
    public void onCancel() {
    }

    @Override
    public void onOK(String str) {
        // A dialog left from an earlier step is dismissed first; dismissal errors are ignored so
        // they cannot block the save.
        Dialog dialog = presenter.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                presenter.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }

        AudioUtils.outputPath = str;
        presenter.progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) presenter.view));
        presenter.progressDialog.setCancelable(false);
        presenter.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        presenter.progressDialog.setProcessing(true);
        presenter.progressDialog.show();
        String saveFile;
        if (Build.VERSION.SDK_INT == 28) {
            saveFile = AudioPath.getSaveDirectory(30001);
            str = AudioUtils.fileNamePart(str);
        } else {
            saveFile = AudioPath.getTempDir();
            str = "tempChange";
        }

        // Example: temp directory T on a device other than SDK 28 gives T + separator +
        // "tempChange.mp3".
        presenter.outputPath = PathBuilder.start(saveFile).append(File.separator).append(str).append(".").append("mp3").toString();
        // A duplicate only hides the dialog; nothing is copied and no callback fires.
        if (AudioUtils.checkDuplicateFile(presenter.outputPath)) {
            if (presenter.progressDialog.isShowing()) {
                presenter.progressDialog.dismiss();
            }

        } else {
            FfmpegCommands.runCommand(FfmpegCommands.buildCopyCommand(VoiceChangePresenter.tempEffectPath((BaseActivity) presenter.view), presenter.outputPath), new CommandCallback() {
                @Override
                public void onError() {
                    presenter.progressDialog.dismiss();
                    BaseActivity activityIfAlive = ((BaseActivity) presenter.view);
                    // The notice goes through runOnUiThread, so it executes on the main thread
                    // whichever thread calls onError.
                    activityIfAlive.runOnUiThread(new SaveErrorNotifier());
                }

                @Override
                public void onSuccess() {
                    presenter.progressDialog.dismiss();
                    Intrinsics.checkNotNull(presenter.outputPath, "str");
                    // The file info pairs the built path with the name stored by onOK, not with
                    // the possibly rewritten str.
                    AudioFile audioFile = AudioUtils.buildAudioInfo(presenter.outputPath, AudioUtils.outputPath);
                    if (Build.VERSION.SDK_INT == 28) {
                        BaseActivity mContext = (BaseActivity) presenter.view;
                        SetRingroneActivity.start(mContext, audioFile);
                    } else {
                        BaseActivity mContext2 = (BaseActivity) presenter.view;
                        EditAudioActivity.launch(mContext2, audioFile, 30001);
                    }
                }
            });

        }
    }

    public SaveNameListener(VoiceChangePresenter presenter) {
        this.presenter = presenter;
    }
}
