package app.ads;

import android.os.Handler;

import adcallback.AdCallback;
import aderror.AdError2;

public final class FullscreenAdCloseCallback extends AdCallback {

    public final LoadingDialog dialog;
    public final AdManager.AdClosedListener listener;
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
    public FullscreenAdCloseCallback(LoadingDialog dialog, AdManager.AdClosedListener listener, AdConfig config) {
        this.dialog = dialog;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onAdClicked() {

    }


    @Override
    public void onAdDismissed() {
        // dialog must not be null; only listener is null-checked.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        // The flag is cleared before the follow-up is posted. The delay from AdDelay is in
        // seconds, so 5 becomes 5000 ms.
        AdConstants.adInProgress = false;
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // Looper thread.
        new Handler().postDelayed(new ConfigFetchTask(1), AdDelay.getDelay(config) * 1000);

    }

    @Override
    public void onAdFailedToShow(AdError2 adError) {
        // The shared interstitial is dropped on failure as well as on show, so later code sees
        // null.
        MultipleAdLoader.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AdConstants.adInProgress = false;
        new Handler().postDelayed(new DelayedReset(1), AdDelay.getDelay(config) * 1000);
    }

    @Override
    public void onAdShown() {
        MultipleAdLoader.interstitialAd = null;
    }
}
