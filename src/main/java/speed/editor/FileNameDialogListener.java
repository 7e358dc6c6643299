/*
 * Handles the name dialog's OK for the speed editor. It picks and checks an output path, then runs
 * ffmpeg's atempo filter on the source audio at the editor's tempo while a non-cancelable
 * processing dialog is shown. On API 28 the result goes to the save directory under the sanitized
 * typed name and opens in the ringtone screen; on other versions it goes to a fixed temp file and
 * opens in the edit screen. On success the callback clears the editor's busy flag and refreshes
 * its play views.
 */
package speed.editor;

import android.os.Build;
import android.text.TextUtils;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import audio.util.AudioUtils;
import audio.util.SaveErrorNotifier;

import base.BaseActivity;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;

import callback.CommandCallback;

import ffmpeg.FfmpegCommands;

import model.AudioFile;

import paths.PathBuilder;

import storage.AudioPath;

import strings.BuilderUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class FileNameDialogListener implements NameDialog.NameDialogListener {
    public final SpeedEditor owner;

    public FileNameDialogListener(SpeedEditor speedEditor) {
        this.owner = speedEditor;
    }
    @Override public final void onCancel() {
    }
    @Override public final void onOK(String fileName) {
        SpeedEditor audioMath = this.owner;
        if (audioMath.progressDialog != null && audioMath.progressDialog.isShowing()) {
            try {
                audioMath.progressDialog.dismiss();
            } catch (Exception ignored) {}
        }
        // buildAudioInfo upper-cases extensions and leaves an empty one when it cannot read the
        // name, so this lowercases it and falls back to mp3.
        audioMath.extension = audioMath.audio.extension.toLowerCase();
        if (TextUtils.isEmpty(audioMath.extension)) {
            audioMath.extension = "mp3";
        }
        
        // Stored before the command runs because onSuccess reads it back as the title of the
        // result.
        AudioUtils.outputPath = fileName;
        audioMath.progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) audioMath.view));
        audioMath.progressDialog.setCancelable(false);
        audioMath.progressDialog.setProcessing(true);
        audioMath.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        audioMath.progressDialog.show();
        final String path;
        if (Build.VERSION.SDK_INT == 28) {
            path = AudioPath.getSaveDirectory(10011);
            fileName = AudioUtils.fileNamePart(fileName);
        } else {
            path = AudioPath.getTempDir();
            // Outside API 28 every save writes the same temp name, which the -y in the command
            // overwrites.
            fileName = "tempSpeed";
        }
        final String str = PathBuilder.from(path).append(File.separator).append(fileName).append(".").append(audioMath.extension).toString();
        if (!isWithinFolder(path, str)) {
            if (audioMath.progressDialog.isShowing()) {
                audioMath.progressDialog.dismiss();
            }
            return;
        }
        if (AudioUtils.checkDuplicateFile(str)) {
            if (audioMath.progressDialog.isShowing()) {
                audioMath.progressDialog.dismiss();
            }
            return;
        }
        // Set only after both checks pass, so AdClosedListener deletes only a path that ffmpeg was
        // asked to write.
        audioMath.outputPath = str;
        float tempo     = audioMath.tempo;
        String soundPath = audioMath.audio.path;
        // With tempo 1.5 the command reads -y -i, the quoted source path, then -filter:a
        // atempo=1.5 -vn -map_metadata -1, dropping video and source metadata; appendAll adds the
        // output path and its closing quote.
        FfmpegCommands.runCommand(
                BuilderUtils.appendAll(new StringBuilder().append("-y -i \"").append(soundPath).append("\" -filter:a atempo=")
                        .append(tempo).append(" -vn -map_metadata -1 \"")
                    , str, "\"")
                , new CommandCallback() {

                    // runOnUiThread keeps the dialog dismissal and the toast on the UI thread
                    // whichever thread calls back.
                    @Override
                    public void onError() {
                        ((BaseActivity) audioMath.view).runOnUiThread(audioMath.progressDialog::dismiss);
                        ((BaseActivity) audioMath.view).runOnUiThread(new SaveErrorNotifier());
                    }

                    @Override
                    public void onSuccess() {
                        if (audioMath.progressDialog != null && audioMath.progressDialog.isShowing()) {
                            try {
                                audioMath.progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    // On other versions the file is the temp output, but the title is still the
                    // name typed in the dialog.
                    AudioFile audio = AudioUtils.buildAudioInfo(str, AudioUtils.outputPath);
                        if (Build.VERSION.SDK_INT == 28) {
                            SetRingroneActivity.start((BaseActivity) audioMath.view, audio);
                        }
                        else {
                            EditAudioActivity.launch((BaseActivity) audioMath.view, audio, 10011);
                        }
                        audioMath.busy = false;
                        ((SpeedActivity) audioMath.view).runOnUiThread(((SpeedActivity) audioMath.view)::updatePlayViews);
                    }
                });
    }

    /**
     * Accepts filePath only if it has no double quote, which would end the quoted ffmpeg argument,
     * and its canonical form lies inside folder. Canonicalizing drops the trailing separator, so
     * it is added back; with folder /storage/x the prefix is /storage/x/, which rejects
     * /storage/xy/a.mp3. Any IOException rejects the path.
     */
    private static boolean isWithinFolder(String folder, String filePath) {
        if (filePath.indexOf('"') >= 0) {
            return false;
        }
        try {
            String base = new File(folder + File.separator).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
