/*
 * Runs a fixed eight-second countdown while a split save is under way, updating the progress
 * dialog once per second. When the countdown ends, it closes the dialog and checks pendingSave,
 * which SplitSaveCallback sets after both commands succeed. If pendingSave is set, it shows an
 * interstitial that exits through SplitExitListener; otherwise it reports failure.
 */
package app.split;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import app.ads.InterstitialAds;

import time.TimeFormatter;

import splitscreen.SplitExitListener;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;

public final class SplitCountdownTimer extends CountDownTimer {

    public final SplitPresenter presenter;

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!this.presenter.splitView.isFinishing() && this.presenter.progressDialog != null) {
            Dialog dialog = this.presenter.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                // The percentage comes from elapsed timer time alone. With 6000 ms left, (8000 -
                // 6000) / 8000 * 100 = 25, and the position shown is duration * 25 * 0.01, a
                // quarter of the duration.
                int i = (int) (((8000  * 1.0f - millisUntilFinished) / 8000) * 100.0f);
                this.presenter.progressDialog.setProgressText(String.format(MusicEditorApplication.getAppContext().getString(R.string.common_progress_value),
                        i, TimeFormatter.format((int) (this.presenter.duration * i * 0.01f)), TimeFormatter.format((int) this.presenter.duration)));
            }
        }
    }

    @Override
    public final void onFinish() {
        // Errors from dismiss are swallowed, so the save check below still runs.
        Dialog dv = this.presenter.progressDialog;
        if (dv != null && dv.isShowing()) {
            try {
                this.presenter.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }

        if (this.presenter.pendingSave) {

            SplitActivity mmessagesview = (SplitActivity) this.presenter.splitView;
            InterstitialAds.showForwardInterstitial(mmessagesview, new SplitExitListener(mmessagesview));


            return;
        }
        // Reached when both commands have not succeeded by the end of the eight seconds.
        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, 1).show();
        Bundle arguments = new Bundle();
    }

    public SplitCountdownTimer(SplitPresenter splitPresenter) {
        // Counts 8000 ms with a tick every 1000 ms; onTick's percentage assumes this 8000 total.
        super(8000, 1000);
        this.presenter = splitPresenter;
    }

}
