/*
 * Handles the full-screen events of an interstitial shown with a loading dialog. Showing or
 * failing to show clears InterstitialAdHelper.interstitialAd. Dismissal or failure closes the
 * dialog if it is still up, notifies the optional listener, turns AdConstants.canShowAd off and
 * schedules a Runnable built with variant 2.
 */
package app.ads;

import android.os.Handler;

public final class ResumeAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AdConfig $cfg;
    public final LoadingAdDialog $loader;
    public final InterstitialAds.AdClosedListener $listener;

    public ResumeAdCallback(LoadingAdDialog loader, InterstitialAds.AdClosedListener listener, AdConfig cfg) {
        this.$loader = loader;
        this.$listener = listener;
        this.$cfg = cfg;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (this.$loader.isShowing()) {
            this.$loader.dismiss();
        }

        InterstitialAds.AdClosedListener listener = this.$listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // The delay is AdUtils.toLong(cfg) times 1000 milliseconds, so a value of 10 gives 10000
        // ms. Nothing in this class turns canShowAd back on.
        AdConstants.canShowAd = false;
        (new Handler()).postDelayed(new AdFlagEnableTaskG(2), AdUtils.toLong(this.$cfg) * 1000);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        InterstitialAdHelper.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        InterstitialAdHelper.interstitialAd = null;
        if (this.$loader.isShowing()) {
            this.$loader.dismiss();
        }

        InterstitialAds.AdClosedListener listener = this.$listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        AdConstants.canShowAd = false;
        (new Handler()).postDelayed(new OnceInitTask(2), AdUtils.toLong(this.$cfg) * 1000);
    }

    @Override
    public final void onAdImpression() {
    }
}
