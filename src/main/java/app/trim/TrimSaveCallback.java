/*
 * Starts the trim export once the user confirms a name. It sets the owner's duration and output
 * path, starts the progress countdown, and runs the ffmpeg trim command, recording the result in
 * owner.saved.
 */
package app.trim;

import android.os.Build;

import app.dialog.NameDialog;

import audio.util.AudioUtils;

import paths.PathBuilder;
import storage.AudioPath;

import time.TimeFormatter;

import ffmpeg.FfmpegCommands;

import callback.CommandCallback;

import java.io.File;

public final class TrimSaveCallback
        implements NameDialog.NameDialogListener {
    public final TrimController owner;
    public final float startSec;
    public final float endSec;

    public TrimSaveCallback(TrimController controller, float startSec, float endSec) {
        this.owner = controller;
        this.startSec = startSec;
        this.endSec = endSec;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOK(String string) {
        // duration is startSec minus endSec, so startSec 10 and endSec 4 give 6. endSec is later
        // passed to buildTrimCommand as its first argument, as a string such as 4.0.
        float duration = this.owner.duration = this.startSec - this.endSec;
        // The confirmed name is kept in the static AudioUtils.outputPath.
        AudioUtils.outputPath = string;
        TimeFormatter.format((int) this.endSec);
        TimeFormatter.format((int) duration);
        // API 28 writes to the save directory under a name built from the user's input; other
        // versions write tempTrimed in the temp directory. The extension after the dot is
        // owner.pendingPath.
        StringBuilder builder = PathBuilder.baseDir(Build.VERSION.SDK_INT == 28 ? AudioPath.getSaveDirectory(10002) : AudioPath.getTempDir());
        builder.append(File.separator);
        string = builder.append(Build.VERSION.SDK_INT == 28 ? AudioUtils.fileNamePart(string) : "tempTrimed").append(".").append(this.owner.pendingPath).toString();
        this.owner.outputPath = string;
        // A duplicate target skips the export and leaves saved unchanged. Otherwise saved is reset
        // to false before the command runs, so a true left from an earlier export does not remain.
        if (!AudioUtils.checkDuplicateFile(string)) {
            this.owner.saved = false;
            this.owner.startProgressCountdown();
            FfmpegCommands.runCommand(FfmpegCommands.buildTrimCommand(String.valueOf(this.endSec), this.owner.audioFile.path, this.owner.outputPath, String.valueOf(this.owner.duration)), new CommandCallback() {

                @Override
                public final void onError() {
                    TrimSaveCallback.this.owner.saved = false;
                }

                @Override
                public final void onSuccess() {
                    TrimSaveCallback.this.owner.saved = true;
                }
            });
        }
    }
}
