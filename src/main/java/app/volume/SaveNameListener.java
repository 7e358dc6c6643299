/*
 * Saves the edited audio once the name dialog confirms a name. onOK closes any open progress
 * dialog and settles the extension: the track's own in lower case, or mp3 when that is empty. It
 * then shows a processing dialog that cannot be cancelled and builds the output path. On API 28
 * this is a save directory plus the chosen file name; elsewhere it is a fixed temp name. A copy
 * command then writes the gain-adjusted file, or the original, to that path. Success opens the
 * ringtone screen on API 28 and the edit screen otherwise, and failure shows a toast.
 */
package app.volume;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import audio.util.AudioUtils;

import paths.PathBuilder;

import storage.AudioPath;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.util.Objects;

import base.BaseActivity;

import callback.CommandCallback;

import model.AudioFile;

public final class SaveNameListener implements NameDialog.NameDialogListener {
    public final VolumeEditor owner;

    public SaveNameListener(VolumeEditor volumeEditor) {
        this.owner = volumeEditor;
    }

    @Override
    public final void onOK(String name) {
        Dialog dialog = this.owner.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.owner.progressDialog.dismiss();
            } catch (Exception unused) {
            }
        }
        VolumeEditor volumeEditor = this.owner;
        // Requires track and its extension to be set. toLowerCase with no locale argument uses the
        // default locale.
        volumeEditor.extension = volumeEditor.track.extension.toLowerCase();
        if (TextUtils.isEmpty(this.owner.extension)) {
            this.owner.extension = "mp3";
        }
        // The chosen name is kept in the shared AudioUtils.outputPath. The success handler below
        // and SaveCallback read it back as the display name passed to buildAudioInfo.
        AudioUtils.outputPath = name;
        VolumeEditor editor = this.owner;
        editor.progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) editor.activity));
        this.owner.progressDialog.setCancelable(false);
        this.owner.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        this.owner.progressDialog.setProcessing(true);
        this.owner.progressDialog.show();
        String dir;
        // On API 28 the file goes straight into the save directory under the name's file-name
        // part. Elsewhere it goes to the temp directory as tempVol2.
        if (Build.VERSION.SDK_INT == 28) {
            dir = AudioPath.getSaveDirectory(10014);
            name = AudioUtils.fileNamePart(name);
        } else {
            dir = AudioPath.getTempDir();
            name = "tempVol2";
        }
        VolumeEditor target = this.owner;
        // Example: directory /x, name song and extension wav give /x/song.wav.
        String outputPath = PathBuilder.build(dir).append(File.separator).append(name).append(".").append(this.owner.extension).toString();
        // When checkDuplicateFile reports the path, the save stops quietly. Only the processing
        // dialog is closed, no command runs and outputPath keeps its earlier value, because the
        // assignment comes after this check.
        if (AudioUtils.checkDuplicateFile(outputPath)) {
            if (this.owner.progressDialog.isShowing()) {
                this.owner.progressDialog.dismiss();
                return;
            }
            return;
        }
        target.outputPath = outputPath;
        // The gain-adjusted file once a gain was applied, else the original.
        String source = this.owner.selectedTrack != null ? this.owner.savedPath : this.owner.track.path;
        String command = FfmpegCommands.buildCopyCommand(source, this.owner.outputPath);
        FfmpegCommands.runCommand(command, new CommandCallback() {
            public final void onSuccess() {
                Dialog dialog = SaveNameListener.this.owner.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        SaveNameListener.this.owner.progressDialog.dismiss();
                    } catch (Exception unused) {
                    }
                }
                // The new file is described with its output path and the name stored at the start
                // of onOK.
                AudioFile audioFile = AudioUtils.buildAudioInfo(SaveNameListener.this.owner.outputPath, AudioUtils.outputPath);
                // API 28 results go to the ringtone screen. Other levels open the edit screen,
                // passing 10014, the same value used for the API 28 save directory.
                if (Build.VERSION.SDK_INT == 28) {
                    BaseActivity activity = (BaseActivity) SaveNameListener.this.owner.activity;
                    activity.getClass();
                    SetRingroneActivity.start(activity, audioFile);
                    return;
                }
                BaseActivity editActivity = (BaseActivity) SaveNameListener.this.owner.activity;
                editActivity.getClass();
                EditAudioActivity.launch(editActivity, audioFile, 10014);
            }

            public final void onFailure() {
                Dialog dialog = SaveNameListener.this.owner.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        SaveNameListener.this.owner.progressDialog.dismiss();
                    } catch (Exception unused) {
                    }
                }
                ((BaseActivity) SaveNameListener.this.owner.activity).runOnUiThread(() -> Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show());
                new Bundle();
            }
        });
    }

    /**
     * Cancelling leaves the editor's state untouched.
     */
    @Override
    public final void onCancel() {
    }
}
