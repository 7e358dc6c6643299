/*
 * Saves the edited audio once a name is confirmed. It builds an output path in directory from that
 * name and the source extension and refuses to overwrite an existing file. It then runs one ffmpeg
 * command under a non-cancelable progress dialog, from owner.filePath, or from the original path
 * when no edit set one, to that output path. On success it builds an AudioFile for the output and
 * opens SetRingroneActivity; on failure it closes the dialog and shows a toast.
 * owner.progressDialog, owner.outputPath and the static AudioUtils.outputPath are shared between
 * onOK and the callbacks.
 */
package ralletia;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.ads.Toaster;

import audio.util.AudioUtils;

import base.BaseActivity;

import callback.CommandCallback;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.util.Objects;

import model.AudioFile;

public final class SaveAudioCallback implements NameDialog.NameDialogListener {
    public final RalleTiaController owner;
    public final  String directory;
    @Override
    public final void onOK(String name) {
        // Any dialog left from an earlier run is closed first; exceptions from dismiss are
        // swallowed so the save goes on.
        if (this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            try {
                this.owner.progressDialog.dismiss();
            } catch (Exception exception) {
            }
        }
        // owner.artist holds the output extension and is also the suffix of the editing temp
        // files; an empty extension falls back to "mp3".
        this.owner.artist = this.owner.currentAudio.extension.toLowerCase();
        if (TextUtils.isEmpty(this.owner.artist)) {
            this.owner.artist = "mp3";
        }
        name = AudioUtils.fileNamePart(name);
        // File.separator is read through an instance; for example, directory dir, name song and
        // extension wav give dir/song.wav.
        this.owner.outputPath = this.directory + new File("").separator + name + "." + owner.artist;
        if (new File(this.owner.outputPath).exists()) {
            // This returns before any new dialog or command is created, so no command runs for a
            // name already taken.
            Toaster.show("Same File Name Already Exists", Toast.LENGTH_SHORT);
            return;
        }
        // The value is stored statically and read back in onSuccess as the name of the saved
        // AudioFile, so it holds the name from the latest onOK.
        AudioUtils.outputPath = name;
        this.owner.progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) owner.activity));
        this.owner.progressDialog.setCancelable(false);
        this.owner.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        this.owner.progressDialog.show();
        // The untouched source is used when no editing step has set owner.filePath.
        final String audioPath = this.owner.filePath != null ? this.owner.filePath : owner.currentAudio.path;
        final String command;
        final CommandCallback callback;
        // The duration marker selects both the ffmpeg command and how a failure is reported
        if (this.owner.duration == 30000001) {
            command = FfmpegCommands.buildFadeInStartCommand(audioPath, this.owner.outputPath);
            callback = new CommandCallback() {
                @Override
                public final void onFailure() {
                    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                        try {
                            owner.progressDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    final BaseActivity activity = (BaseActivity) owner.activity;
                    // runOnUiThread posts the toast to the UI thread, whatever thread the command
                    // reports on.
                    activity.runOnUiThread(new ShowErrorToast());
                    new Bundle();
                }
                @Override
                public final void onSuccess() {
                    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                        try {
                            owner.progressDialog.dismiss();
                        } catch (Exception exception) {
                        }
                    }
                    // The name chosen in onOK is paired with owner.outputPath, the file just
                    // written.
                    final AudioFile audioFile = AudioUtils.buildAudioInfo(owner.outputPath, AudioUtils.outputPath);
                    SetRingroneActivity.start((BaseActivity) owner.activity, audioFile);
                }
            };
        } else {
            command = FfmpegCommands.buildCopyCommand(audioPath, this.owner.outputPath);
            callback = new CommandCallback() {
                @Override
                public final void onFailure() {
                    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                        try {
                            owner.progressDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    ((BaseActivity) owner.activity).runOnUiThread(() -> Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show());
                    new Bundle();
                }
                @Override
                public final void onSuccess() {
                    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                        try {
                            owner.progressDialog.dismiss();
                        } catch (Exception exception) {
                        }
                    }
                    final AudioFile audioFile = AudioUtils.buildAudioInfo(owner.outputPath, AudioUtils.outputPath);
                    SetRingroneActivity.start((BaseActivity) owner.activity, audioFile);
                }
            };
        }
        FfmpegCommands.runCommand(command, callback);
    }
    public SaveAudioCallback(RalleTiaController owner,  String directory) {
        this.owner=owner;
        this.directory=directory;
    }

    /**
     * Cancelling the name dialog leaves every owner field untouched.
     */
    @Override
    public final void onCancel() {

    }
}
