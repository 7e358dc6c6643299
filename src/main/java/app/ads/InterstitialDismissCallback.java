/*
 * Handles a Google interstitial stored in InterstitialAdHelper.interstitialAd once it is shown.
 * Whether it is dismissed or fails to show, the loading dialog is closed, the listener is told the
 * ad is closed, ads are blocked, and DelayedReset(2) is posted to run after
 * AdUtils.toLong(adConfig) seconds. The shared slot is set to null when the ad shows or fails, so
 * a used ad is never shown again.
 */
package app.ads;

import android.os.Handler;

public final class InterstitialDismissCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener listener;
    public final AdConfig adConfig;

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            // The listener may be null, and then only the dialog and the cooldown are handled.
            listener.onAdClosed();
        }
        AdConstants.canShowAd = false;
        // The delay is in milliseconds. For example, a config value of 5 gives 5000 ms.
        new Handler().postDelayed(new DelayedReset(2), AdUtils.toLong(adConfig) * 1000);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialAdHelper.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AdConstants.canShowAd = false;
        new Handler().postDelayed(new DelayedReset(2), AdUtils.toLong(adConfig) * 1000);
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {
        // Dismissal does not clear the slot again, because this step already did so when the ad
        // appeared.
        InterstitialAdHelper.interstitialAd = null;
    }

    public InterstitialDismissCallback(LoadingAdDialog loadingAdDialog, InterstitialAds.AdClosedListener adClosedListener, AdConfig adConfig2) {
        this.dialog = loadingAdDialog;
        this.listener = adClosedListener;
        this.adConfig = adConfig2;
    }
}
