/*
 * Acts as the callback of a command run elsewhere; on success it picks follow-up processing of
 * this.file from two owner flags. With both isLooping and isMuted it runs the buildFadeInCommand
 * step and then, through FadeOutStep, the buildFadeOutCommand step. isMuted alone runs only the
 * fade-out step, isLooping alone only the fade-in step, and with neither flag this.file is kept.
 * The last successful step closes the shared ProcessingDialog and stores its output in
 * owner.filePath, which the save flow reads as input. No failure in this file shows a message.
 */
package ralletia;

import base.BaseActivity;

import callback.CommandCallback;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import app.dialog.ProcessingDialog;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.io.IOException;

public final  class FadeAudioListener implements CommandCallback {
    public final RalleTiaController owner;
    /**
     * Opened by the caller; success always dismisses it, while failure dismisses it only while it
     * is showing.
     */
    public final ProcessingDialog dialog;
    /**
     * Input to every follow-up command, and the final result when neither flag is set.
     */
    public final  File file;

    @Override
    public void onFailure() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onSuccess() {
        if (owner.isLooping && owner.isMuted) {
            try {
                // Temp files go in the activity cache directory with '.' plus owner.artist as
                // suffix; FadeOutStep later writes its fade-out output into the second file.
                final File fadeInManipulatedFile = File.createTempFile("fadeInTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final File fadeOutManipulatedFile = File.createTempFile("fadeOutTemp", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String fadeInAudioPath = this.file.getPath();
                final String fadeInOutputPath = fadeInManipulatedFile.getPath();
                owner.getDurationSeconds();
                ((EditAudioActivity) owner.activity).getVolumeProgress();
                // The fade-in output does not become owner.filePath here; FadeOutStep sets
                // filePath only after its own command succeeds.
                FfmpegCommands.runCommand(
                        FfmpegCommands.buildFadeInCommand(
                                fadeInAudioPath,
                                fadeInOutputPath,
                                String.valueOf(owner.currentIndex)), new FadeOutStep(this,fadeInManipulatedFile,fadeOutManipulatedFile)
                );
            } catch (IOException e) {
                // If a temp file cannot be created, no command runs and the dialog is closed as on
                // failure.
                e.printStackTrace();
                onFailure();
            }
        } else if (owner.isMuted) {
            // The fade-out covers what remains after owner.position; for example,
            // getDurationSeconds() of 30 and position 12 give length 18, passed with "12" as the
            // start.
            final long length = owner.getDurationSeconds() - owner.position;
            try {
                final File fadeOutManipulatedFile = File.createTempFile("fadeOut", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String fadeOutAudioPath = this.file.getPath();
                final String fadeOutOutputPath = fadeOutManipulatedFile.getPath();
                ((EditAudioActivity) owner.activity).getVolumeProgress();
                FfmpegCommands.runCommand(
                        FfmpegCommands.buildFadeOutCommand(
                                fadeOutAudioPath,
                                fadeOutOutputPath,
                                length,
                                String.valueOf(owner.position)), new CommandCallback() {
                            @Override
                            public final void onFailure() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            @Override
                            public final void onSuccess() {
                                // owner.filePath now names the fade-out temp file, so a later save
                                // reads it.
                                dialog.dismiss();
                                owner.filePath = fadeOutManipulatedFile.getPath();
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                onFailure();
            }
        } else if (owner.isLooping) {
            try {
                // One temp file is enough here because the fade-in output is the final result.
                final File fadeInManipulatedFile = File.createTempFile("fadeOut", "." + owner.artist, ((BaseActivity) owner.activity).getCacheDir());
                final String fadeInAudioPath = this.file.getPath();
                final String fadeInOutputPath = fadeInManipulatedFile.getPath();
                owner.getDurationSeconds();
                ((EditAudioActivity) owner.activity).getVolumeProgress();
                FfmpegCommands.runCommand(FfmpegCommands.buildFadeInCommand(
                        fadeInAudioPath,
                        fadeInOutputPath,
                        String.valueOf(owner.currentIndex)), new CommandCallback() {
                            @Override
                            public final void onFailure() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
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
            // No processing is requested, so this.file itself becomes the result and no command
            // runs.
            dialog.dismiss();
            owner.filePath = this.file.getPath();
        }
    }
    public FadeAudioListener(RalleTiaController owner,ProcessingDialog dialog,File file) {
        this.owner=owner;
        this.dialog=dialog;
        this.file=file;
    }
}
