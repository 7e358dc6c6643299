/*
 * Callback for a command run elsewhere; on success it applies follow-up steps to this.file
 * according to owner.isTrimmed and owner.isMuted. With both flags it runs the buildVolumeCommand
 * step and then, through VolumeStep, the buildFadeOutCommand step. isMuted alone runs only the
 * fade-out step, isTrimmed alone only the volume step, and with neither flag this.file is kept as
 * it is. The last successful step closes the dialog and stores its output path in owner.filePath,
 * which the save flow uses as input. Every failure closes the dialog if it is showing and shows a
 * short toast.
 */
package ralletia;

import app.ads.Toaster;

import base.BaseActivity;

import callback.CommandCallback;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import app.dialog.ProcessingDialog;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.io.IOException;

public final class MergePresenter implements CommandCallback {
    public final RalleTiaController owner;

    public final ProcessingDialog dialog;
    public final File file;
    /**
     * VolumeStep moves the previous result onto this file during its second command, and moves it
     * back if that command fails.
     */
    public final File tempFile;
    public MergePresenter(RalleTiaController owner, ProcessingDialog dialog, File file, File tempFile) {
        this.owner=owner;
        this.dialog=dialog;
        this.file=file;
        this.tempFile=tempFile;
    }

    @Override
    public final void onFailure() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toaster.show("faild",0);
    }
    @Override
    public final void onSuccess() {
        if (this.owner.isTrimmed && this.owner.isMuted) {
            try {
                // VolumeStep gets the volume output as the input for its fade-out and the second
                // temp file as the destination; both files exist before any command is started.
                final File volumeAdjustedFile = File.createTempFile("VolTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final File fadeOutManipulatedFile = File.createTempFile("fadeOutTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String volumeAudioPath = this.file.getPath();
                final String volumeOutputPath = volumeAdjustedFile.getPath();
                owner.getDurationSeconds();
                // The volume level is the activity's getVolumeProgress() value, turned into text
                // when the command is built.
                FfmpegCommands.runCommand(
                        FfmpegCommands.buildVolumeCommand(
                                volumeAudioPath,
                                volumeOutputPath,
                                String.valueOf(((EditAudioActivity) this.owner.activity).getVolumeProgress())), new VolumeStep(this,volumeAdjustedFile,fadeOutManipulatedFile)
                                );
            } catch (IOException e) {
                // If temp file creation fails, no command runs and the dialog is closed as on
                // failure.
                e.printStackTrace();
                onFailure();
            }
        } else if (this.owner.isMuted) {
            // Length is duration minus owner.position; for example, 45 and 15 give 30, with the
            // fade starting at "15".
            final long length = this.owner.getDurationSeconds() - this.owner.position;
            try {
                final File fadeOutManipulatedFile = File.createTempFile("fadeOut", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String fadeOutAudioPath = this.file.getPath();
                final String fadeOutOutputPath = fadeOutManipulatedFile.getPath();
                ((EditAudioActivity) this.owner.activity).getVolumeProgress();
                FfmpegCommands.runCommand(
                        FfmpegCommands.buildFadeOutCommand(
                                fadeOutAudioPath,
                                fadeOutOutputPath,
                                length,
                                String.valueOf(this.owner.position)), new CommandCallback() {
                            @Override
                            public final void onFailure() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toaster.show("faild",0);
                            }
                            @Override
                            public final void onSuccess() {
                                // The dialog is dismissed without the isShowing check used on
                                // failure; owner.filePath then names the fade-out temp file.
                                dialog.dismiss();
                                owner.filePath = fadeOutManipulatedFile.getPath();
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                onFailure();
            }
        } else if (this.owner.isTrimmed) {
            try {
                // Despite its fadeOut prefix, this temp file receives the volume-adjusted output
                // and becomes owner.filePath.
                final File fadeOutManipulatedFile = File.createTempFile("fadeOut", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String volumeAudioPath = this.file.getPath();
                final String volumeOutputPath = fadeOutManipulatedFile.getPath();
                owner.getDurationSeconds();
                FfmpegCommands.runCommand(
                        FfmpegCommands.buildVolumeCommand(
                                volumeAudioPath,
                                volumeOutputPath,
                                String.valueOf(((EditAudioActivity) this.owner.activity).getVolumeProgress())
                        ), new CommandCallback() {
                            @Override
                            public final void onFailure() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toaster.show("faild",0);
                            }
                            @Override
                            public final void onSuccess() {
                                dialog.dismiss();
                                owner.filePath = fadeOutManipulatedFile.getPath();
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                onFailure();
            }
        } else {
            // Nothing is requested, so this.file is taken as the result and the dialog closes
            // without any command running.
            dialog.dismiss();
            owner.filePath = this.file.getPath();
        }
    }
}
