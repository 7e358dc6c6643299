/*
 * Runs the save once the user confirms a name in the NameDialog. onOK shows a non-cancelable
 * ProcessingDialog, reads both volume sliders and the duration radio group from MixActivity, picks
 * an output path, and hands an FFmpeg mix command to FfmpegCommands.runCommand. On failure the
 * callback dismisses the dialog and runs DelayedSaveTask. On success it stops preview playback
 * through the session's controller and opens the result in the next screen. The MixSession carries
 * the dialog, tracks, chosen name and output path between this class and the other mix classes.
 */
package mixer;

import android.app.Activity;
import android.os.Build;

import app.ads.DelayedSaveTask;

import state.AppState;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;

import callback.CommandCallback;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.util.Objects;

import model.AudioFile;

import storage.AudioPath;

public final class MixSaveListener implements NameDialog.NameDialogListener {
    public MixSaveListener(MixSession session) {
        this.session = session;
    }

    public final MixSession session;

    /**
     * Cancelling the name dialog leaves the session and any dialog as they are.
     */
    @Override
    public final void onCancel() {

    }

    @Override
    public final void onOK(String fileName) {
        this.session.fileName = fileName;
        // An earlier dialog that is still showing is closed first; exceptions from dismiss are
        // ignored so the save goes on.
        if (this.session.progressDialog != null) {
            if (this.session.progressDialog.isShowing()) {
                try {
                    this.session.progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
        // requireNonNull fails at once here if the session has no host activity.
        this.session.progressDialog = new ProcessingDialog(Objects.requireNonNull((MixActivity) this.session.activity));
        this.session.progressDialog.setCancelable(false);
        this.session.progressDialog.show();
        this.session.progressDialog.setProcessing(true);
        this.session.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        String path1 = this.session.firstTrack.path;
        String path2 = this.session.secondTrack.path;
        // Slider progress maps to a gain factor of progress times 0.02: 0 gives 0.0, 50 gives 1.0
        // and 100 gives 2.0.
        float p1 = (((float) ((MixActivity) this.session.activity).audio1SeekBar.getProgress()) * 0.01f) * 2.0f;
        float p2 = (((float) ((MixActivity) this.session.activity).audio2SeekBar.getProgress()) * 0.01f) * 2.0f;
        MixActivity c = (MixActivity) this.session.activity;
        // Same rule as MixSession.startMix: only the longest button selects longest, and anything
        // else is shortest.
        String mixMode = c.durationRadioGroup.getCheckedRadioButtonId() == R.id.longest_radio_button ? "longest" : "shortest";
        String destType = "mp3";
        String dir = "";
        // On API 28 the file goes to the save directory under the user's name passed through
        // fileNamePart. On other levels it is written to the temp directory as tempMix, giving
        // dir/tempMix.mp3.
        if (Build.VERSION.SDK_INT == 28) {
            dir = AudioPath.getSaveDirectory(10006);
            fileName = AudioUtils.fileNamePart(fileName);
        } else {
            dir = AudioPath.getTempDir();
            fileName = "tempMix";
        }
        final String outputPath = dir + File.separator + fileName + "." + destType;
        // When checkDuplicateFile returns true, the dialog closes and nothing is mixed, and
        // session.outputPath keeps its earlier value.
        if (AudioUtils.checkDuplicateFile(outputPath)) {
            if (this.session.progressDialog.isShowing()) {
                this.session.progressDialog.dismiss();
            }
            return;
        }
        // Stored before the command runs, so MixAdCloseHandler can delete this file later on
        // levels other than 28.
        this.session.outputPath = outputPath;
        String commandStr = "";

        // The tracks keep their order unless the first is mp3 and the second is not; then both
        // paths and gains are swapped. First wav with second mp3 keeps the order, first mp3 with
        // second wav swaps it, and two mp3 tracks keep it.
        if (!"mp3".equalsIgnoreCase(this.session.firstTrack.extension) || "mp3".equalsIgnoreCase(this.session.secondTrack.extension)) {
            commandStr = FfmpegCommands.buildMixCommand(path1, path2, p1, p2, mixMode, outputPath);

            FfmpegCommands.runCommand(commandStr, new CommandCallback() {
                @Override
                public final void onFailure() {
                    Activity activity = (MixActivity) MixSaveListener.this.session.activity;
                    // Both tasks go through runOnUiThread, with the dismiss queued ahead of
                    // DelayedSaveTask.
                    activity.runOnUiThread(MixSaveListener.this.session.progressDialog::dismiss);
                    activity.runOnUiThread(new DelayedSaveTask(4));
                }

                @Override
                public final void onSuccess() {
                    if (MixSaveListener.this.session.progressDialog != null) {
                        if (MixSaveListener.this.session.progressDialog.isShowing()) {
                            try {
                                MixSaveListener.this.session.progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }
                    MixSession mixSession = MixSaveListener.this.session;
                    // Clearing the global playing flag and stopping the controller ends the
                    // preview before the next screen opens.
                    AppState.playing = false;
                    MixPlayerController controller = mixSession.controller;
                    if (controller != null) {
                        controller.stopPlayback();
                    }
                    // The AudioFile carries the name the user typed, while on levels other than 28
                    // the file on disk is tempMix.mp3.
                    AudioFile audioFile = AudioUtils.buildAudioInfo(outputPath, MixSaveListener.this.session.fileName);
                    if (Build.VERSION.SDK_INT == 28) {
                        SetRingroneActivity.start((MixActivity) MixSaveListener.this.session.activity, audioFile);
                    } else {
                        // 10006 is the same value passed to getSaveDirectory above.
                        EditAudioActivity.launch((MixActivity) MixSaveListener.this.session.activity, audioFile, 10006);
                    }
                }
            });
        } else {
            // Swapped order: the second track and its gain p2 come first, the first track and p1
            // second.
            commandStr = FfmpegCommands.buildMixCommand(path2, path1, p2, p1, mixMode, outputPath);

            FfmpegCommands.runCommand(commandStr, new CommandCallback() {
                @Override
                public final void onFailure() {
                    Activity activity = (MixActivity) MixSaveListener.this.session.activity;
                    activity.runOnUiThread(MixSaveListener.this.session.progressDialog::dismiss);
                    activity.runOnUiThread(new DelayedSaveTask(4));
                }

                @Override
                public final void onSuccess() {
                    if (MixSaveListener.this.session.progressDialog != null) {
                        if (MixSaveListener.this.session.progressDialog.isShowing()) {
                            try {
                                MixSaveListener.this.session.progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }
                    MixSession mixSession = MixSaveListener.this.session;
                    AppState.playing = false;
                    MixPlayerController controller = mixSession.controller;
                    if (controller != null) {
                        controller.stopPlayback();
                    }
                    AudioFile audioFile = AudioUtils.buildAudioInfo(outputPath, MixSaveListener.this.session.fileName);
                    if (Build.VERSION.SDK_INT == 28) {
                        SetRingroneActivity.start((MixActivity) MixSaveListener.this.session.activity, audioFile);
                    } else {
                        EditAudioActivity.launch((MixActivity) MixSaveListener.this.session.activity, audioFile, 10006);
                    }
                }
            });
        }
    }
}
