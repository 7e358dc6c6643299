/*
 * Second stage of MixAudioListener's two-step chain. It runs the buildVolumeCommand step on the
 * fade-in output in fadeInFile and writes to volumeFile. While that runs, the file named by
 * owner.filePath is moved onto listener.tempFile when that file exists, and moved back if the
 * command fails. On success owner.filePath becomes volumeFile.
 */
package ralletia;

import app.ads.Toaster;

import callback.CommandCallback;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import ffmpeg.FfmpegCommands;

import java.io.File;

public final  class MixStep implements CommandCallback {
    public final MixAudioListener listener;
    public final File fadeInFile;
    public final File volumeFile;

    public MixStep(MixAudioListener listener, File fadeInFile, File volumeFile) {
        this.listener=listener;
        this.fadeInFile=fadeInFile;
        this.volumeFile=volumeFile;
    }
    @Override
    public final void onFailure() {
        if (this.listener.dialog.isShowing()) {
            this.listener.dialog.dismiss();
        }
        Toaster.show("faild",0);
    }
    @Override
    public final void onSuccess() {
        // Moves the previous result onto the temp file when that file is present
        if (this.listener.tempFile.exists()) {
            // owner.filePath must be non-null whenever tempFile exists, because new File(null)
            // throws NullPointerException.
            new File(this.listener.owner.filePath).renameTo(this.listener.tempFile);
        }
        this.listener.owner.getDurationSeconds();
        final int position = this.listener.owner.position;
        // The volume level is read from getVolumeProgress() here, after the fade-in command has
        // finished.
        FfmpegCommands.runCommand(
                FfmpegCommands.buildVolumeCommand(
                        fadeInFile.getPath(),
                        volumeFile.getPath(),
                        String.valueOf(((EditAudioActivity) this.listener.owner.activity).getVolumeProgress())), new CommandCallback() {
                    @Override
                    public final void onFailure() {
                        if (listener.dialog.isShowing()) {
                            listener.dialog.dismiss();
                        }
                        Toaster.show("faild",0);
                        // The earlier result goes back to owner.filePath, which still names it.
                        if (listener.tempFile.exists()) {
                            listener.tempFile.renameTo(new File(listener.owner.filePath));
                        }
                    }
                    @Override
                    public final void onSuccess() {
                        listener.dialog.dismiss();
                        // After success, tempFile keeps the earlier result; only owner.filePath
                        // moves to the new file.
                        listener.owner.filePath = volumeFile.getPath();
                    }
                });
    }
}
