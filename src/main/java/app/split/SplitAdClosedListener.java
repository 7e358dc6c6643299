/*
 * After the back-press interstitial closes, releases the split screen's player, opens the picker
 * with request code 10009 and then backs out of SplitActivity.
 */
package app.split;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;

import base.BaseActivity;

public final class SplitAdClosedListener implements InterstitialAds.AdClosedListener {

    public final SplitPresenter presenter;

    @Override
    public final void onAdClosed() {
        // Playback is released before leaving, so the player does not keep running after the
        // screen closes.
        if (this.presenter.audioTask != null) {
            this.presenter.audioTask.release();
            this.presenter.audioTask = null;
        }
        SelectActivity.launch((BaseActivity) presenter.splitView, 10009);
        ((SplitActivity) this.presenter.splitView).onBackPressed();
    }

    public SplitAdClosedListener(SplitPresenter splitPresenter) {
        this.presenter = splitPresenter;
    }

}
