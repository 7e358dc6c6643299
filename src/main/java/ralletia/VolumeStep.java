/*
 * Second stage of MergePresenter's two-step chain. It runs the buildFadeOutCommand step on the
 * volume-adjusted file and writes fadeOutFile. While the command runs, the previous result at
 * owner.filePath is moved onto presenter.tempFile when that file exists, and moved back on
 * failure. Success closes the dialog and makes fadeOutFile the new owner.filePath.
 */
package ralletia;

import app.ads.Toaster;

import callback.CommandCallback;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import ffmpeg.FfmpegCommands;

import java.io.File;

public final class VolumeStep implements CommandCallback {
    public final MergePresenter presenter;
    public final File volumeFile;
    public final File fadeOutFile;


    public VolumeStep(MergePresenter presenter, File volumeFile, File fadeOutFile) {
        this.presenter = presenter;
        this.volumeFile = volumeFile;
        this.fadeOutFile = fadeOutFile;
    }

    @Override
    public final void onFailure() {
        // A failed volume command never reaches the rename, so owner.filePath and tempFile stay as
        // they were.
        if (presenter.dialog.isShowing()) {
            presenter.dialog.dismiss();
        }
        Toaster.show("faild",0);
    }
    @Override
    public final void onSuccess() {
        // Moves the previous result onto the temp file when that file is present
        if (presenter.tempFile.exists()) {
            // owner.filePath must be non-null whenever tempFile exists, because new File(null)
            // throws NullPointerException.
            new File(presenter.owner.filePath).renameTo(presenter.tempFile);
        }
        // Length is duration minus owner.position; for example, 60 and 20 give 40, passed with
        // start "20" as in MergePresenter's fade-out branch.
        long length = presenter.owner.getDurationSeconds() - presenter.owner.position;
        ((EditAudioActivity) presenter.owner.activity).getVolumeProgress();
        FfmpegCommands.runCommand(
                FfmpegCommands.buildFadeOutCommand(
                        volumeFile.getPath(),
                        fadeOutFile.getPath(),
                        length,
                        String.valueOf(presenter.owner.position)
                ),
                new CommandCallback() {
                    @Override
                    public final void onFailure() {
                        if (presenter.dialog.isShowing()) {
                            presenter.dialog.dismiss();
                        }
                        Toaster.show("faild",0);
                        // The earlier result goes back to owner.filePath, which still names it.
                        if (presenter.tempFile.exists()) {
                            presenter.tempFile.renameTo(new File(presenter.owner.filePath));
                        }
                    }

                    @Override
                    public final void onSuccess() {
                        // The dialog is dismissed without a check; tempFile keeps the earlier
                        // result once filePath moves on.
                        presenter.dialog.dismiss();
                        presenter.owner.filePath = fadeOutFile.getPath();
                    }
                });
    }
}
