/*
 * Exports a muted copy once the user confirms a name. It shows a non-cancelable processing dialog,
 * builds the output path, and runs an ffmpeg command that zeroes the volume between startSec and
 * endSec. On success the new file opens in the ringtone screen on API 28 or in the edit screen
 * otherwise, and playback on the mute screen is paused. On failure the dialog closes and a toast
 * appears. Outside API 28 the output is the fixed temp file that MuteAdCloseListener deletes when
 * leaving.
 */
package app.mute;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.player.AudioPlayer;

import audio.util.AudioUtils;

import paths.PathBuilder;
import storage.AudioPath;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;

import ffmpeg.FfmpegCommands;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import callback.CommandCallback;

import model.AudioFile;

import java.io.File;
import java.util.Objects;

public final class MuteSaveCallback
        implements NameDialog.NameDialogListener {
    public final MuteController owner;
    public final float startSec;
    public final float endSec;

    public MuteSaveCallback(MuteController muteController, float startSec, float endSec) {
        this.owner = muteController;
        this.startSec = startSec;
        this.endSec = endSec;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOK(String string) {
        // A dialog left from an earlier save is closed before it is replaced, so the old one is
        // not left on screen.
        Dialog dialog = this.owner.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.owner.progressDialog.dismiss();
            } catch (Exception exception) {
                // ignore a dialog that can no longer be dismissed
            }
        }
        this.owner.outputName = string;
        this.owner.progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) this.owner.view));
        this.owner.progressDialog.setCancelable(false);
        this.owner.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        this.owner.progressDialog.setProcessing(true);
        this.owner.progressDialog.show();
        // The output keeps the source's extension in lower case, falling back to mp3 when that
        // extension is empty.
        String extension = this.owner.audio.extension.toLowerCase();
        if (TextUtils.isEmpty(extension)) {
            extension = "mp3";
        }
        String directory;
        // API 28 writes straight to the save directory under a name built from the user's input.
        // Other versions write tempMute in the temp directory, for example tempdir/tempMute.mp3,
        // while outputName keeps the user's name.
        if (Build.VERSION.SDK_INT == 28) {
            directory = AudioPath.getSaveDirectory(10013);
            string = AudioUtils.fileNamePart(string);
        } else {
            directory = AudioPath.getTempDir();
            string = "tempMute";
        }
        String outputPath = PathBuilder.baseDir(directory).append(File.separator).append(string).append(".").append(extension).toString();
        // When checkDuplicateFile reports true, the export is abandoned and only the dialog is
        // closed, and outputPath keeps its earlier value.
        if (AudioUtils.checkDuplicateFile(outputPath)) {
            if (this.owner.progressDialog.isShowing()) {
                this.owner.progressDialog.dismiss();
            }
            return;
        }
        this.owner.outputPath = outputPath;
        float startSec = this.startSec;
        float endSec = this.endSec;
        CommandCallback commandCallback = new CommandCallback() {

            @Override
            public final void onError() {
                // Dismissal and the toast go through runOnUiThread, so they run on the main thread
                // whichever thread reports the error.
                Activity activity = (BaseActivity) MuteSaveCallback.this.owner.view;
                activity.runOnUiThread(MuteSaveCallback.this.owner.progressDialog::dismiss);
                activity.runOnUiThread(new SaveErrorToast());
            }

            @Override
            public final void onSuccess() {
                Dialog progressDialog = MuteSaveCallback.this.owner.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        MuteSaveCallback.this.owner.progressDialog.dismiss();
                    } catch (Exception exception) {
                        // ignore a dialog that can no longer be dismissed
                    }
                }
                Intrinsics.checkNotNullParameter(outputPath, "str");
                // The AudioFile for the next screen is built from the written path and the name
                // the user typed, not the tempMute file name.
                AudioFile audioFile = AudioUtils.buildAudioInfo(outputPath, MuteSaveCallback.this.owner.outputName);
                if (Build.VERSION.SDK_INT == 28) {
                    BaseActivity baseActivity = (BaseActivity) MuteSaveCallback.this.owner.view;
                    SetRingroneActivity.start(baseActivity, audioFile);
                } else {
                    BaseActivity baseActivity = (BaseActivity) MuteSaveCallback.this.owner.view;
                    EditAudioActivity.launch(baseActivity, audioFile, 10013);
                }
                MuteController muteController = MuteSaveCallback.this.owner;
                // Resets the mute screen's play state and pauses its player so audio does not keep
                // playing behind the launched screen. A pause failure is ignored.
                muteController.ready = false;
                ((MuteActivity) muteController.view).runOnUiThread(((MuteActivity) muteController.view)::updatePlayVisibility);
                try {
                    AudioPlayer audioPlayer = MuteSaveCallback.this.owner.mediaPlayer;
                    if (audioPlayer != null) {
                        audioPlayer.pause();
                    }
                } catch (Exception exception) {
                    // ignore a player that can no longer be paused
                }
            }
        };
        // -y overwrites an existing target. The volume filter, gated by between(t,start,end), sets
        // gain 0 only inside that span in seconds. -vn drops any video stream and -map_metadata -1
        // strips tags. Example: startSec 3.0 and endSec 7.5 give between(t,3.0,7.5). Paths are
        // wrapped in double quotes so that spaces in them survive.
        FfmpegCommands.runCommand("-y -i \"" + this.owner.audio.path + "\" -af \"volume=enable='between(t," + startSec + "," + endSec
                + ")':volume=0\" -vn -map_metadata -1 \"" + outputPath + "\"", commandCallback);
    }

}
