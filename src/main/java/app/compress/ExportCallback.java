/*
 * Handles the outcome of the ffmpeg compression command started by ShareDialogListener. On
 * failure, it dismisses the loading dialog and posts TaskRunnable(3) to the main thread. On
 * success, it dismisses the dialog, wraps the output file as an AudioFile and opens the next
 * screen. It then cancels compression for the presenter's audio and pauses the player.
 */
package app.compress;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.ads.TaskRunnable;
import audio.util.AudioUtils;
import base.BaseActivity;
import callback.CommandCallback;
import model.AudioFile;
import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

public final class ExportCallback
        implements CommandCallback {
    public final CompressPresenter presenter;

    public ExportCallback(CompressPresenter compressPresenter) {
        super();
        this.presenter = compressPresenter;
    }

    @Override
    public final void onFailure() {
        Dialog dialog = this.presenter.loadingDialog;
        // Dismissal is attempted only while the dialog is showing. Any exception thrown by dismiss
        // is logged rather than propagated.
        if (dialog != null && dialog.isShowing()) {
            try {
                Dialog dialog2 = this.presenter.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            } catch (Exception exception) {
                Log.e("hfguisagf", "Error--===--  " + exception);
            }
        }
        // runOnUiThread posts the runnable to the activity's main thread, because the command
        // result need not arrive on that thread.
        Activity activity = (BaseActivity) this.presenter.compressView;
        activity.runOnUiThread(new TaskRunnable(3));
        Bundle savedInstanceState = new Bundle();
    }

    @Override
    public final void onSuccess() {
        Dialog dialog = this.presenter.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                Dialog dialog2 = this.presenter.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            } catch (Exception exception) {
            }
        }
        String outputPath = this.presenter.outputPath;
        if (outputPath == null) {
            outputPath = "";
        }
        AudioFile audioFile = this.presenter.audio;
        // The title is the name typed into the name dialog, which was stored in
        // AudioUtils.outputPath. If that is null, the source file's title is used, then "". For
        // example, a typed name "ring1" wins over a source title "song".
        String songTitle = AudioUtils.outputPath != null ? AudioUtils.outputPath : audioFile != null ? audioFile.title : null;
        AudioFile result = AudioUtils.buildAudioInfo(outputPath, songTitle != null ? songTitle : "");
        // On API 28 the output was written straight into the save directory, so it opens the
        // ringtone screen. Other versions wrote a temp file, which opens the editor with request
        // code 10007.
        if (Build.VERSION.SDK_INT == 28) {
            BaseActivity baseActivity = (BaseActivity) this.presenter.compressView;
            SetRingroneActivity.start(baseActivity, result);
        } else {
            BaseActivity baseActivity = (BaseActivity) this.presenter.compressView;
            EditAudioActivity.launch(baseActivity, result, 10007);
        }
        CompressPresenter compressPresenter = this.presenter;
        compressPresenter.cancelCompression(compressPresenter.audio);
        // Any exception from pausing the player is swallowed, so it cannot interrupt the success
        // path after the next screen has been launched.
        try {
            AudioPlayer audioPlayer = this.presenter.compressTask;
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        } catch (Exception exception) {
        }
    }
}
