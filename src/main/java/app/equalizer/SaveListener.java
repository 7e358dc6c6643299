/*
 * Takes the name confirmed in a name dialog and renders the presenter's current track through a
 * five-band FFmpeg equalizer into the given folder. onOK replaces any showing dialog with a
 * processing dialog that cannot be cancelled. It then builds the output path into presenter.title,
 * reads the five static band gains and runs the command. The callback dismisses the processing
 * dialog, then either posts an error notifier on the UI thread or opens the ringtone screen for
 * the saved file. presenter.pendingDialog and presenter.title are shared state that the callback
 * reads after the command finishes.
 */
package app.equalizer;

import android.app.Dialog;

import base.BaseActivity;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;

import ffmpeg.FfmpegCommands;

import callback.CommandCallback;

import audio.util.AudioUtils;
import audio.util.SaveErrorNotifier;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;

import java.io.File;
import java.util.Objects;

public final class SaveListener implements NameDialog.NameDialogListener {
    public final EqualizerPresenter presenter;
    public final String folder;

    public SaveListener(EqualizerPresenter presenter, String folder) {
        this.presenter = presenter;
        this.folder = folder;
    }

    @Override public void onCancel() { }

    @Override
    public final void onOK(String name) {
        Dialog dialog = presenter.pendingDialog;
        if (dialog != null && dialog.isShowing()) {
            // A failed dismiss is swallowed so that a stale dialog cannot stop the save from
            // starting.
            try { presenter.pendingDialog.dismiss(); } catch (Exception e) { /* NO-OP */ }
        }

        presenter.pendingDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) presenter.activity));
        presenter.pendingDialog.setCancelable(false);
        presenter.pendingDialog.show();

        // If fileNamePart returns P, fileSuffix returns S and the extension is "MP3", the path
        // becomes folder/P_1_S.mp3, because the extension is lowercased.
        presenter.title = folder + File.separator
                + AudioUtils.fileNamePart(name) + "_1_"
                + storage.AudioPath.fileSuffix()
                + "." + presenter.currentTrack.extension.toLowerCase();

        float b5 = equalizer_mainActivity.bandGains[0];
        float b6 = equalizer_mainActivity.bandGains[1];
        float b7 = equalizer_mainActivity.bandGains[2];
        float b8 = equalizer_mainActivity.bandGains[3];
        float b9 = equalizer_mainActivity.bandGains[4];

        // Each band is a peaking filter (t=q) at 60, 230, 910, 3600 and 14000 Hz, with widths 1 to
        // 5 and the slider gain in dB. -y overwrites an existing file, -vn drops video and
        // -map_metadata -1 strips metadata.
        FfmpegCommands.runCommand(
                "-y -i \"" + presenter.currentTrack.path + "\" "
                        + "-af \"equalizer=f=" + "60" + ":t=q:w=1:g=" + b5 + ", "
                        + "equalizer=f=" + "230" + ":t=q:w=2:g=" + b6 + ", "
                        + "equalizer=f=" + "910" + ":t=q:w=3:g=" + b7 + ", "
                        + "equalizer=f=" + "3600" + ":t=q:w=4:g=" + b8 + ", "
                        + "equalizer=f=" + "14000" + ":t=q:w=5:g=" + b9 + "\" "
                        + "-vn -map_metadata -1 \"" + presenter.title + "\"",
                new CommandCallback() {
                    public void onFailure() {
                        presenter.pendingDialog.dismiss();
                        ((BaseActivity) presenter.activity).runOnUiThread(new SaveErrorNotifier());
                    }

                    // presenter.title is read when the callback runs, not when the command was
                    // built, so a later onOK that changes it would redirect this result.
                    public void onSuccess() {
                        presenter.pendingDialog.dismiss();
                        SetRingroneActivity.start((BaseActivity) presenter.activity, AudioUtils.buildAudioInfo(presenter.title, name));
                    }
                });

    }

}
