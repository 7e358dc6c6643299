/*
 * Second stage of FadeAudioListener's two-step chain. It takes the fade-in output in fadeInFile
 * and runs the buildFadeOutCommand step into fadeOutFile. On success it closes the listener's
 * dialog and sets owner.filePath to fadeOutFile.
 */
package ralletia;

import callback.CommandCallback;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import ffmpeg.FfmpegCommands;

import java.io.File;

public final class FadeOutStep implements CommandCallback {

    public final FadeAudioListener listener;
    public final File fadeInFile;
    public final File fadeOutFile;
    public FadeOutStep(FadeAudioListener listener, File fadeInFile, File fadeOutFile) {
        this.listener=listener;
        this.fadeInFile=fadeInFile;
        this.fadeOutFile=fadeOutFile;
    }

    @Override
    public void onFailure() {
        if (listener.dialog.isShowing()) {
            listener.dialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        // Length and start follow the single fade-out branch, so both paths fade the same span;
        // for example, 30 and 12 give 18 starting at "12".
        final long length = this.listener.owner.getDurationSeconds() - this.listener.owner.position;
        final String fadeInOutAudioPath = this.fadeInFile.getPath();
        final String fadeInOutOutputPath = this.fadeOutFile.getPath();
        ((EditAudioActivity) this.listener.owner.activity).getVolumeProgress();
        FfmpegCommands.runCommand(FfmpegCommands.buildFadeOutCommand(
                fadeInOutAudioPath, 
                fadeInOutOutputPath, length, 
                String.valueOf(this.listener.owner.position)), new CommandCallback() {
            
            @Override
            public void onFailure() {
                // Failure leaves owner.filePath unchanged and shows no message, like the rest of
                // this chain.
                if (listener.dialog.isShowing()) {
                    listener.dialog.dismiss();
                }
            }

            @Override
            public void onSuccess() {
                listener.dialog.dismiss();
                listener.owner.filePath = fadeOutFile.getPath();
            }
        });
    }
}
