package app.ads;

import android.os.Handler;

/**
 * Runs when the ad closes or fails to show. Both paths close the loading dialog, notify the
 * listener and clear adShowing, then post a task delayed by the configured seconds.
 */
public final class DismissAdCallback extends d.a_2 {
    public final AppConfig $cfg;
    public final LoadingAdDialog $loader;
    public final InterstitialAds.AdClosedListener $listener;

    public DismissAdCallback(LoadingAdDialog loader, InterstitialAds.AdClosedListener listener, AppConfig cfg) {
        this.$loader = loader;
        this.$listener = listener;
        this.$cfg = cfg;
    }

    @Override
    public final void k() {
        if (this.$loader.isShowing()) {
            this.$loader.dismiss();
        }

        InterstitialAds.AdClosedListener listener = this.$listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // The delay is AdUtils.toLong(cfg) seconds, e.g. 5 gives 5000 ms. new Handler() uses the
        // calling thread's Looper, so this must run on a Looper thread.
        AdConstants.adShowing = false;
        (new Handler()).postDelayed(new DelayedTask(0), AdUtils.toLong(this.$cfg) * 1000);
    }

    @Override
    public final void p() {
        InterstitialAdHelper.interstitialAd = null;
    }

    @Override
    public final void m(o8.b_2 error) {
        // On failure the held interstitial is cleared here, as it is in p().
        InterstitialAdHelper.interstitialAd = null;
        if (this.$loader.isShowing()) {
            this.$loader.dismiss();
        }

        InterstitialAds.AdClosedListener listener = this.$listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        AdConstants.adShowing = false;
        (new Handler()).postDelayed(new ConfigFetchTask(0), AdUtils.toLong(this.$cfg) * 1000);
    }

    @Override
    public final void n() {
    }
}
