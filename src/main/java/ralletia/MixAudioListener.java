/*
 * On success of a command run elsewhere, post-processes this.file according to owner.isLooping and
 * owner.isTrimmed. With both flags it runs the buildFadeInCommand step and then, through MixStep,
 * the buildVolumeCommand step. isTrimmed alone runs only the volume step, isLooping alone only the
 * fade-in step, and with neither flag this.file stays unchanged. Whichever step finishes last
 * closes the dialog and writes its output path to owner.filePath, the input the save flow reads.
 * Temp outputs go in the activity cache directory with '.' plus owner.artist as suffix.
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

public final class MixAudioListener implements CommandCallback {

    public final RalleTiaController owner;
    public final ProcessingDialog dialog;
    public final  File file;
    /**
     * MixStep holds the previous result here while its volume command runs, and restores it on
     * failure.
     */
    public final  File tempFile;
    public MixAudioListener(RalleTiaController owner, ProcessingDialog dialog, File file, File tempFile) {
        this.owner=owner;
        this.dialog=dialog;
        this.file=file;
        this.tempFile=tempFile;
    }
    /**
     * This closes the dialog without a toast, while the inner callbacks in this file also show
     * one.
     */
    @Override
    public void onFailure() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onSuccess() {
        if (this.owner.isLooping && this.owner.isTrimmed) {
            try {
                // The volume temp file is created now but is written only by MixStep's second
                // command, after the fade-in output lands in the second file.
                final File volumeAdjustedFile = File.createTempFile("VolTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final File fadeInManipulatedFile = File.createTempFile("fadeInTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String fadeInAudioPath = this.file.getPath();
                final String fadeInOutputPath = fadeInManipulatedFile.getPath();
                this.owner.getDurationSeconds();
                ((EditAudioActivity) this.owner.activity).getVolumeProgress();
                // The fade-in starts at owner.currentIndex as text; its output becomes
                // owner.filePath only once MixStep's volume command succeeds.
                FfmpegCommands.runCommand(FfmpegCommands.buildFadeInCommand(
                        fadeInAudioPath,
                        fadeInOutputPath,
                        String.valueOf(this.owner.currentIndex)), new MixStep(this,fadeInManipulatedFile,volumeAdjustedFile)
                );
            } catch (IOException e) {
                // If a temp file cannot be created, no command runs and the dialog is closed as on
                // failure.
                e.printStackTrace();
                onFailure();
            }
        } else if (this.owner.isTrimmed) {
            // Volume only: the volume change is applied to the faded-out file, written to the
            // "volTemp" file.
            try {
                final File volumeAdjustedFile = File.createTempFile("volTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String fadeOutAudioPath = this.file.getPath();
                final String fadeOutOutputPath = volumeAdjustedFile.getPath();
                // The level is read from getVolumeProgress() when the command is built, so a later
                // change to that value does not affect this run.
                FfmpegCommands.runCommand(
                        FfmpegCommands.buildVolumeCommand(
                                fadeOutAudioPath,
                                fadeOutOutputPath,
                                String.valueOf(((EditAudioActivity) this.owner.activity).getVolumeProgress())), new CommandCallback() {
                            @Override
                            public final void onFailure() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toaster.show("faild",0);
                            }
                            @Override
                            public final void onSuccess() {
                                // The dialog closes without a check, then owner.filePath switches
                                // to the volume temp file.
                                dialog.dismiss();
                                owner.filePath = volumeAdjustedFile.getPath();
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                onFailure();
            }
        } else if (this.owner.isLooping) {
            try {
                // One temp file is enough here because the fade-in output is the final result.
                final File fadeInManipulatedFile = File.createTempFile("fadeTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String fadeInAudioPath = this.file.getPath();
                final String fadeInOutputPath = fadeInManipulatedFile.getPath();
                this.owner.getDurationSeconds();
                ((EditAudioActivity) this.owner.activity).getVolumeProgress();
                // This uses the same currentIndex start as the chained branch, so both paths fade
                // in from the same point.
                FfmpegCommands.runCommand(
                        FfmpegCommands.buildFadeInCommand(
                                fadeInAudioPath,
                                fadeInOutputPath,
                                String.valueOf(this.owner.currentIndex)), new CommandCallback() {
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
                                owner.filePath = fadeInManipulatedFile.getPath();
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                onFailure();
            }
        } else {
            // With neither flag set, the faded-out file is used as it is.
            dialog.dismiss();
            // owner.filePath then points at the callback's own input, and no temp file is made.
            owner.filePath = this.file.getPath();
        }
    }
}
