/*
 * Handles the interstitial ad closing after a reverse: it removes the presenter's output file
 * except on API 28, then backs out of the reverse screen. The presenter's activity must be a
 * ReverseActivity or the cast fails.
 */
package app.reverse;

import android.os.Build;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.reverse.ReverseActivity;

public final class AdCloseListener implements InterstitialAds.AdClosedListener {

    public final ReversePresenter presenter;

    @Override
    public final void onAdClosed() {

        // On API 28 the output path is the saved file itself, which stays.
        if (Build.VERSION.SDK_INT != 28) {
            AudioUtils.deleteFile(presenter.outputPath);
        }

        ReverseActivity reverseActivity = (ReverseActivity) presenter.activity;
        reverseActivity.onBackPressed();

    }

    public AdCloseListener(ReversePresenter reversePresenter) {
        this.presenter = reversePresenter;
    }
}
