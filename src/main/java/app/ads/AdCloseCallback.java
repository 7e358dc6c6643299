/*
 * Follows one full-screen ad through its lifecycle. On show it clears the cached interstitial and
 * marks AppOpenManager as loading. On dismiss or failure it hides the progress dialog, calls the
 * listener, clears both flags and posts a task that sets AdConstants.canShowAd back to true after
 * the configured delay.
 */
package app.ads;

import android.os.Handler;

import com.ads.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;


/**
 * Ad callback that dismisses a progress dialog and notifies on close/failure.
 */
public final class AdCloseCallback extends FullScreenContentCallback {

    public final LoadingAdDialog progressDialog;
    public final InterstitialAds.AdClosedListener listener;
    /**
     * Converted with AdUtils.toLong to a number of seconds to wait before ads are allowed again.
     */
    public final AdConfig delayConfig;

    public AdCloseCallback(LoadingAdDialog progressDialog,
                           InterstitialAds.AdClosedListener listener,
                           AdConfig delayConfig) {
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.delayConfig = delayConfig;
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // The progress dialog may already be gone, so it is dismissed only while still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AppOpenManager.isLoading = false;
        // canShowAd stays false until the delayed task runs, which spaces out consecutive ads.
        AdConstants.canShowAd = false;
        final Handler handler = new Handler();
        // Delay is toLong(delayConfig) seconds, e.g. 30 becomes 30000 ms; the Handler posts to the
        // calling thread's Looper.
        handler.postDelayed(new AdFlagEnableTaskB(0),
                AdUtils.toLong(delayConfig) * 1000);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        // A failed ad is dropped from the cache as well, so it is not offered again.
        InterstitialHelper.cachedAd = null;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AdConstants.canShowAd = false;
        AppOpenManager.isLoading = false;
        final Handler handler = new Handler();
        handler.postDelayed(new AdFlagEnableTaskA(0),
                AdUtils.toLong(delayConfig) * 1000);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The ad is removed from the cache as soon as it shows, so it is shown at most once.
        InterstitialHelper.cachedAd = null;
        AppOpenManager.isLoading = true;
    }
}
