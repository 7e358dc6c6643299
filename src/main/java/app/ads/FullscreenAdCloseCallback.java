package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.FullScreenContentCallback;


public final class FullscreenAdCloseCallback extends FullScreenContentCallback {

    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener listener;
    public final AdConfig config;

    /**
     * Create a new callback for an ad being dismissed.
     * This callback is used to dismiss the loading dialog, call the listener, and clear the adInProgress flag.
     * A follow-up task is posted after the delay given by the ad configuration.
     *
     * @param dialog the loading dialog to dismiss, if showing
     * @param listener the listener to notify when the ad is closed, can be null
     * @param config the ad configuration
     */
    public FullscreenAdCloseCallback(LoadingAdDialog dialog, InterstitialAds.AdClosedListener listener, AdConfig config) {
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
        // The flag is cleared before the follow-up is posted. The delay from AdDelay is in
        // seconds, so 5 becomes 5000 ms.
        AdConstants.canShowAd = false;
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // Looper thread.
        new Handler().postDelayed(new ConfigFetchTask(1), AdUtils.toLong(config) * 1000);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // The shared interstitial is dropped on failure as well as on show, so later code sees
        // null.
        InterstitialLoader.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AdConstants.canShowAd = false;
        new Handler().postDelayed(new DelayedReset(1), AdUtils.toLong(config) * 1000);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialLoader.interstitialAd = null;
    }
}
