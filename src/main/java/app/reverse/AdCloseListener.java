package app.reverse;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.reverse.ReverseActivity;

public final class AdCloseListener implements InterstitialAds.AdClosedListener {

    public final ReversePresenter presenter;

    @Override
    public final void onAdClosed() {

        AudioUtils.deleteFile(presenter.outputPath);

        ReverseActivity reverseActivity = (ReverseActivity) presenter.activity;
        reverseActivity.onBackPressed();

    }

    public AdCloseListener(ReversePresenter reversePresenter) {
        this.presenter = reversePresenter;
    }
}
