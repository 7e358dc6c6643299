package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.FullScreenContentCallback;


/**
 * This follows the same close flow as FullscreenAdCloseCallback. Only the delayed tasks differ:
 * AdFlagEnableTaskA on dismiss and FeatureInitTask on failure.
 */
public final class BannerAdCloseCallback extends FullScreenContentCallback {
    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener listener;
    public final AdConfig config;


    /**
     * Create a new callback for an ad being dismissed.
     * This callback is used to dismiss the loading dialog, call the listener, and clear the adInProgress flag.
     * A follow-up task is posted after the delay given by the ad configuration.
     *
     * @param dialog   the loading dialog to dismiss, if showing
     * @param listener the listener to notify when the ad is closed, can be null
     * @param config   the ad configuration
     */
    public BannerAdCloseCallback(LoadingAdDialog dialog, InterstitialAds.AdClosedListener listener, AdConfig config) {
        this.dialog = dialog;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onAdClicked() {

    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // dialog must not be null; only listener is null-checked.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AdConstants.canShowAd = false;

        // The config delay is in seconds, so 3 becomes 3000 ms. Handler() needs a Looper on the
        // calling thread.
        new Handler().postDelayed(new AdFlagEnableTaskA(1), AdUtils.toLong(config) * 1000);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // This clears the shared interstitial reference so the failed instance is not kept.
        InterstitialLoader.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AdConstants.canShowAd = false;
        new Handler().postDelayed(new FeatureInitTask(1), AdUtils.toLong(config) * 1000);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is dropped as soon as the ad shows, before it is dismissed.
        InterstitialLoader.interstitialAd = null;
    }
}
