/*
 * Handles a tap on a voice effect row. It reads the row index from the view's tag, stops the
 * current track, marks that row selected, shows a non-cancelable processing dialog and sets the
 * global processing flag. It then runs an FFmpeg command that reads the track, applies the effect
 * arguments held in the record's path and writes the temp effect file. The outcome goes to
 * EffectLoadCallback on the UI thread.
 */
package listeners;

import android.view.View;

import app.dialog.ProcessingDialog;
import app.model.Record;
import app.voicechange.effect.EffectLoadCallback;
import app.voicechange.effect.VoiceChangePresenter;

import callback.CommandCallback;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange.VoiceChangeActivity;

import ffmpeg.FfmpegCommands;

import state.ProcessingState;
import voiceadapter.EffectAdapter;

/** A tapped effect is rendered into the temp effect file and then played (EffectLoadCallback). */
public final class EffectClickListener implements View.OnClickListener {
    public final VoiceChangeActivity activity;

    public EffectClickListener(VoiceChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VoiceChangePresenter presenter = activity.presenter;
        EffectAdapter adapter = activity.effectAdapter;
        // Ignores taps while another render runs, before the presenter has a track, or when the
        // tag is not an Integer index.
        if (ProcessingState.processing || presenter == null || presenter.track == null || !(v.getTag() instanceof Integer)) {
            return;
        }
        Record record = adapter.items.get((Integer) v.getTag());
        // Playback is stopped before rendering so the old track does not keep playing over the new
        // effect.
        presenter.isPlaying = false;
        presenter.stopTrack(presenter.track);
        adapter.selectedIndex = (Integer) v.getTag();
        adapter.stopped = false;
        adapter.refresh();
        if (presenter.progressDialog == null) {
            presenter.progressDialog = new ProcessingDialog(activity);
            // The dialog is built once and kept on the presenter, so later taps reuse it.
            presenter.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        }
        presenter.progressDialog.setCancelable(false);
        presenter.progressDialog.setProcessing(true);
        presenter.progressDialog.show();
        // Set before the command starts, so another tap is ignored by the check above.
        ProcessingState.processing = true;
        final EffectLoadCallback callback = new EffectLoadCallback(presenter);
        // For track /a.mp3 and a record path of "-af x", this builds: -y -i "/a.mp3" -af x "temp
        // path". The -y flag lets FFmpeg overwrite the previous effect file.
        String command = "-y -i \"" + presenter.track.path + "\" " + record.path + " \"" + VoiceChangePresenter.tempEffectPath(activity) + "\"";
        FfmpegCommands.runCommand(command, new CommandCallback() {
            @Override
            public void onSuccess() {
                // runOnUiThread lets the callback touch views whatever thread reports the result.
                activity.runOnUiThread(callback::onSuccess);
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(callback::onFailure);
            }
        });
    }
}
