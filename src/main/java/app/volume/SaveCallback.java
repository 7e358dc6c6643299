/*
 * Handles the outcome of a command run for the volume editor. Both outcomes first close the
 * processing dialog if it is showing. On success the editor's selectedTrack becomes the file at
 * savedPath, described with the name held in AudioUtils.outputPath. That non-null selectedTrack is
 * what lets togglePlayback preview the result and makes SaveNameListener copy from savedPath.
 */
package app.volume;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.dialog.ProcessingDialog;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import callback.CommandCallback;

public final class SaveCallback implements CommandCallback {
    public final ProcessingDialog dialog;
    public final VolumeEditor owner;

    public SaveCallback(VolumeEditor volumeEditor, ProcessingDialog processingDialog) {
        this.owner = volumeEditor;
        this.dialog = processingDialog;
    }

    @Override
    public final void onSuccess() {
        ProcessingDialog processingDialog = this.dialog;
        // Errors from dismiss are swallowed so the result is still recorded or reported.
        if (processingDialog != null && processingDialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (Exception unused) {
            }
        }
        VolumeEditor volumeEditor = this.owner;
        volumeEditor.selectedTrack = AudioUtils.buildAudioInfo(volumeEditor.savedPath, AudioUtils.outputPath);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onFailure() {
        ProcessingDialog processingDialog = this.dialog;
        if (processingDialog != null && processingDialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (Exception unused) {
            }
        }
        // Posting through the main looper lets this run from any thread, since a Toast needs a
        // Looper thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show());
        new Bundle();
    }
}
