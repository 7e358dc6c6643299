/*
 * When an interstitial ad closes, it leaves the voice-change screen through its back action, frees
 * the presenter's audio player, then opens SelectActivity from the same view, passing 30001.
 */
package app.voicechange.effect;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange.VoiceChangeActivity;

import base.BaseActivity;

public final class AdClosedHandler implements InterstitialAds.AdClosedListener {
    public final VoiceChangePresenter presenter;

    @Override
    public void onAdClosed() {
        ((VoiceChangeActivity) presenter.view).onBackPressed();
        presenter.releasePlayer();
        SelectActivity.launch((BaseActivity) presenter.view, 30001);
    }

    public AdClosedHandler(VoiceChangePresenter presenter) {
        this.presenter = presenter;
    }
}
