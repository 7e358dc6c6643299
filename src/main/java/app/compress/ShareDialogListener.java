/*
 * Runs the compression once the user confirms a name in the name dialog. It stores the name,
 * replaces any open loading dialog with a non-cancelable ProcessingDialog, and reads channel,
 * bitrate and sample-rate choices from the activity's radio groups. It then picks the output
 * extension and path and builds an ffmpeg command. The command runs with an ExportCallback, which
 * closes the dialog and moves on. On API 28 an existing file with the same name stops the run
 * before any command starts.
 */
package app.compress;

import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import app.ads.Toaster;
import audio.util.AudioUtils;
import base.BaseActivity;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import ffmpeg.FfmpegCommands;
import model.AudioFile;
import storage.AudioPath;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.compress.CompressActivity;

import java.io.File;

public final class ShareDialogListener
        implements NameDialog.NameDialogListener {
    public final CompressPresenter presenter;

    public ShareDialogListener(CompressPresenter compressPresenter) {
        super();
        this.presenter = compressPresenter;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOK(String str) {
        // ExportCallback later reads this static value as the output title, so it must be set
        // before the command runs.
        AudioUtils.outputPath = str;
        Dialog dialog = this.presenter.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                Dialog dialog2 = this.presenter.loadingDialog;
                dialog2.dismiss();
            } catch (Exception exception) {
            }
        }
        // A fresh dialog is built on every confirm, after any showing one has been dismissed, so
        // only one processing dialog is visible at a time.
        this.presenter.loadingDialog = new ProcessingDialog((BaseActivity) this.presenter.compressView);
        ProcessingDialog processingDialog = this.presenter.loadingDialog;
        if (processingDialog != null) {
            processingDialog.setCancelable(false);
            processingDialog.setProcessing(true);
            Window window = processingDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setBackgroundResource(R.drawable.dialog_bg);
                }
            }
            processingDialog.show();
        }
        // The stereo button gives 2 channels; any other checked id, including none, gives mono.
        int channelCount = ((CompressActivity) this.presenter.compressView).channelGroup.getCheckedRadioButtonId() != R.id.stereo_radio_button ? 1 : 2;
        CompressActivity compressActivity = (CompressActivity) this.presenter.compressView;
        RadioGroup bitrateGroup;
        // Bitrate options are split across two radio groups. The first group is used whenever it
        // has a selection; otherwise the second group must have one.
        if (compressActivity.bitrateGroup1.getCheckedRadioButtonId() != -1) {
            bitrateGroup = compressActivity.bitrateGroup1;
        } else {
            // No bitrate selected in either group.
            if (compressActivity.bitrateGroup2.getCheckedRadioButtonId() == -1) throw null;
            bitrateGroup = compressActivity.bitrateGroup2;
        }
        int bitrateId = bitrateGroup.getCheckedRadioButtonId();
        CompressActivity compressActivity2 = (CompressActivity) this.presenter.compressView;
        RadioGroup sampleRateGroup;
        if (compressActivity2.sampleRateGroup1.getCheckedRadioButtonId() != -1) {
            sampleRateGroup = compressActivity2.sampleRateGroup1;
        } else {
            // No sample rate selected in either group.
            if (compressActivity2.sampleRateGroup2.getCheckedRadioButtonId() == -1) throw null;
            sampleRateGroup = compressActivity2.sampleRateGroup2;
        }
        int sampleRateId = sampleRateGroup.getCheckedRadioButtonId();
        int bitRate;
        // Maps the checked button to bits per second; for example, the 128 button gives 128000.
        // Any unmatched id falls to 32000.
        switch (bitrateId) {
            default: {
                bitRate = 32000;
                break;
            }
            case R.id.bitrate_320_radio_button: {
                bitRate = 320000;
                break;
            }
            case R.id.bitrate_256_radio_button: {
                bitRate = 256000;
                break;
            }
            case R.id.bitrate_192_radio_button: {
                bitRate = 192000;
                break;
            }
            case R.id.bitrate_128_radio_button: {
                bitRate = 128000;
                break;
            }
            case R.id.bitrate_32_radio_button: {
                bitRate = 32000;
                break;
            }
            case R.id.bitrate_96_radio_button: {
                bitRate = 96000;
                break;
            }
        }
        int sampleRate;
        // Maps the checked button to hertz. An unmatched id gives 8000.
        switch (sampleRateId) {
            default: {
                sampleRate = 8000;
                break;
            }
            case R.id.sample_rate_48000_radio_button: {
                sampleRate = 48000;
                break;
            }
            case R.id.sample_rate_44100_radio_button: {
                sampleRate = 44100;
                break;
            }
            case R.id.sample_rate_32000_radio_button: {
                sampleRate = 32000;
                break;
            }
            case R.id.sample_rate_22050_radio_button: {
                sampleRate = 22050;
                break;
            }
            case R.id.sample_rate_11025_radio_button: {
                sampleRate = 11025;
            }
        }
        AudioFile audioFile = this.presenter.audio;
        String extension;
        // The source file's extension is reused for the output. A missing audio file or a null
        // extension falls back to mp3.
        if (audioFile == null || (extension = audioFile.extension) == null) {
            extension = "mp3";
        }
        this.presenter.outputName = extension;
        // An empty extension string also becomes mp3, so the output name never ends in a bare dot.
        if (TextUtils.isEmpty(extension)) {
            this.presenter.outputName = "mp3";
        }
        CompressPresenter compressPresenter = this.presenter;
        String outputPath;
        // On API 28 the output goes straight into the save directory under the typed name. For
        // example, "ring1" with mp3 becomes "<save dir>/ring1.mp3". If that file already exists, a
        // toast is shown, the dialog is closed and no command runs.
        if (Build.VERSION.SDK_INT == 28) {
            str = AudioUtils.fileNamePart(str);
            outputPath = new StringBuilder(AudioPath.getSaveDirectory(10007)).append(File.separator).append(str).append('.').append(this.presenter.outputName).toString();
            if (new File(outputPath).exists()) {
                Toaster.show("Same File Name Already Exists", 0);
                Dialog dialog3 = this.presenter.loadingDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    Dialog actualDialog = this.presenter.loadingDialog;
                    if (actualDialog != null) {
                        actualDialog.dismiss();
                    }
                }
                return;
            }
        } else {
            // Other versions always write to the same temp file, "tempCompress.<ext>". Repeated
            // runs reuse it, and the -y flag lets ffmpeg overwrite it.
            outputPath = AudioPath.getTempDir() + File.separator + "tempCompress." + this.presenter.outputName;
            this.presenter.outputPath = outputPath;
        }
        // Both branches leave the chosen path in the presenter, where ExportCallback reads it on
        // success.
        compressPresenter.outputPath = outputPath;
        AudioFile audioFile2 = this.presenter.audio;
        String inputPath = audioFile2 != null ? audioFile2.path : null;
        if (inputPath == null) {
            inputPath = "";
        }
        String outputFile = this.presenter.outputPath;
        if (outputFile == null) {
            outputFile = "";
        }
        // For input "/a/b.mp3", stereo, 128000 and 44100, this builds: -y -i  "/a/b.mp3" -ac 2 -ab
        // 128000 -ar 44100 -vn  -map_metadata -1 "<out>". The -vn flag drops video streams, and
        // -map_metadata -1 strips metadata.
        String compressCommand = "-y -i  \"" + inputPath + "\" -ac " + String.valueOf(channelCount) + " -ab " + String.valueOf(bitRate) + " -ar " + String.valueOf(sampleRate)
                + " -vn  -map_metadata -1 \"" + outputFile + "\"";
        FfmpegCommands.runCommand(compressCommand, new ExportCallback(this.presenter));
    }
}
