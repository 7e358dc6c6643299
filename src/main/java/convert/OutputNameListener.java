/*
 * Starts a conversion once the user confirms an output name. onOK swaps any showing processing
 * dialog for a new non-cancelable one and derives the output path from the API level and the
 * checked format. It then either stops at a duplicate or runs an ffmpeg command through
 * FfmpegCommands, with a ConvertCallback bound to the same controller. The typed name is also
 * stored in AudioUtils.outputPath for ConvertCallback.
 */
package convert;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert.ConvertActivity;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import model.AudioFile;

import storage.AudioPath;


public final class OutputNameListener implements NameDialog.NameDialogListener {

    public final ConvertController controller;

    /**
     * Cancelling the name dialog changes no state and starts nothing.
     */
    @Override
    public final void onCancel() {

    }

    @Override
    public final void onOK(String str) {
        String generatedOutputPath;
        Intrinsics.checkNotNullParameter(str, "str");
        // A dialog left showing from an earlier run is dismissed first; errors from dismiss are
        // ignored so the new dialog still opens.
        if (controller.dialog != null && controller.dialog.isShowing()) {
            try {
                Dialog dialog = controller.dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
        AudioUtils.outputPath = str;
        controller.dialog = new ProcessingDialog(Objects.requireNonNull((ConvertActivity) controller.convertView));

        ProcessingDialog dialog2 = controller.dialog;

        Window window = dialog2.getWindow();
        Intrinsics.checkNotNull(window);

        window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);

        dialog2.setProgressText(MusicEditorApplication.getAppContext().getString(R.string.common_progress_default));

        // Being non-cancelable means only the duplicate branch below, the command callbacks or a
        // later onOK close it.
        dialog2.setCancelable(false);

        dialog2.setProcessing(true);
        dialog2.show();

        Bundle bundle = new Bundle();

        // API 28 writes into the save directory as <save dir>/<fileNamePart(name)>.<ext>. Other
        // versions always write <temp dir>/tempConvertAudio.<ext>, for example
        // tempConvertAudio.wav with wav checked, which AdClosedListener deletes after the ad.
        if (Build.VERSION.SDK_INT == 28) {
            str = AudioUtils.fileNamePart(str);
            StringBuilder sb = new StringBuilder();

            sb.append(AudioPath.getSaveDirectory(10004));
            sb.append(File.separator);
            sb.append(str);
            sb.append('.');
            if (((ConvertActivity) controller.convertView).outputFormatGroup.getCheckedRadioButtonId() == R.id.aac_radio_button) {
                generatedOutputPath = "aac";
            } else {
                if (((ConvertActivity) controller.convertView).outputFormatGroup.getCheckedRadioButtonId() == R.id.m4a_radio_button) {
                    generatedOutputPath = "m4a";
                } else {
                    // Any other id, including -1 when nothing is checked, falls back to mp3.
                    generatedOutputPath = ((ConvertActivity) controller.convertView).outputFormatGroup.getCheckedRadioButtonId() == R.id.wav_radio_button ? "wav" : "mp3";
                }
            }

            sb.append(generatedOutputPath);
            generatedOutputPath = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();

            sb2.append(AudioPath.getTempDir());
            sb2.append(File.separator);
            sb2.append("tempConvertAudio");
            sb2.append('.');
            if (((ConvertActivity) controller.convertView).outputFormatGroup.getCheckedRadioButtonId() == R.id.aac_radio_button) {
                generatedOutputPath = "aac";
            } else {
                if (((ConvertActivity) controller.convertView).outputFormatGroup.getCheckedRadioButtonId() == R.id.m4a_radio_button) {
                    generatedOutputPath = "m4a";
                } else {
                    generatedOutputPath = ((ConvertActivity) controller.convertView).outputFormatGroup.getCheckedRadioButtonId() == R.id.wav_radio_button ? "wav" : "mp3";
                }
            }
            sb2.append(generatedOutputPath);
            generatedOutputPath = sb2.toString();

        }
        // When checkDuplicateFile returns true, the dialog is closed and nothing runs; outputPath
        // keeps its previous value.
        if (AudioUtils.checkDuplicateFile(generatedOutputPath)) {

            Dialog shownDialog = controller.dialog;
            Intrinsics.checkNotNull(shownDialog);

            if (shownDialog.isShowing()) {

                shownDialog = controller.dialog;
                Intrinsics.checkNotNull(shownDialog);

                shownDialog.dismiss();
            }

            return;
        }
        controller.outputPath = generatedOutputPath;


        AudioFile audioFile = controller.audioFile;
        Intrinsics.checkNotNull(audioFile);

        String path = audioFile.path;

        String generatedOutputPathCommand = controller.outputPath;
        // -y lets ffmpeg overwrite an existing output, -vn drops any video stream, and the output
        // extension picks the format; quoting keeps paths with spaces intact.
        FfmpegCommands.runCommand("-y -i \"" + path + "\" -vn \"" + generatedOutputPathCommand + "\"", new ConvertCallback(controller));
    }

    public OutputNameListener(ConvertController controller) {

        this.controller = controller;
    }
}
