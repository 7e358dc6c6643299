/*
 * Handles the full-screen events of an interstitial shown with a loading dialog. Showing or
 * failing to show clears InterstitialAdHelper.interstitialAd. Dismissal or a failed show closes
 * the dialog if it is still up, tells the optional listener, turns AdConstants.canShowAd off and
 * posts a delayed Runnable.
 */
package app.ads;

import android.os.Handler;

public final class DismissAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AdConfig $cfg;
    public final LoadingAdDialog $loader;
    public final InterstitialAds.AdClosedListener $listener;

    public DismissAdCallback(LoadingAdDialog loader, InterstitialAds.AdClosedListener listener, AdConfig cfg) {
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

        // AdUtils.toLong(cfg) is scaled by 1000 because postDelayed counts milliseconds, so a
        // value of 30 gives a 30000 ms wait. Nothing in this class turns canShowAd back on.
        AdConstants.canShowAd = false;
        (new Handler()).postDelayed(new DelayedReset(0), AdUtils.toLong(this.$cfg) * 1000);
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
        (new Handler()).postDelayed(new ConfigFetchTask(0), AdUtils.toLong(this.$cfg) * 1000);
    }

    @Override
    public final void onAdImpression() {
    }
}
