/*
 * When the interstitial ad closes, this listener releases the presenter's audio player if there is
 * one and clears the reference. It then backs out of the equalizer screen and opens the selection
 * screen with request code 10014.
 */
package app.equalizer;

import app.ads.InterstitialAds;
import base.BaseActivity;
import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

public final class AdClosedListener implements InterstitialAds.AdClosedListener {
    public final EqualizerPresenter presenter;

    public AdClosedListener(EqualizerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAdClosed() {
        EqualizerPresenter val = presenter;
        AudioPlayer player = val.player;
        if (player != null) {
            player.release();
            player = null;
            // Writing null back means a repeated close event skips the release branch, so the
            // player is not released twice.
            val.player = player;
        }
        ((equalizer_mainActivity) presenter.activity).onBackPressed();
        ((BaseActivity) presenter.activity).getClass();
        SelectActivity.launch((BaseActivity) presenter.activity, 10014);
    }
}
