/*
 * Full-screen callback for an AdMob interstitial held in FbAdLoader.interstitialLoader. The field
 * is cleared once the ad shows or fails to show, and AppOpenManager.isLoading is true while the ad
 * is on screen. Either ending dismisses the dialog, calls the close listener when present and
 * blocks canShowAd until DelayedReset(1) restores it.
 */
package app.ads;

import android.os.Handler;

import com.ads.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;


    public final class InterstitialCloseCallback extends FullScreenContentCallback {
        public final InterstitialAds.AdClosedListener callback;
        public final LoadingAdDialog dialog;
        public final AdConfig prefs;

        public InterstitialCloseCallback(LoadingAdDialog dialog, InterstitialAds.AdClosedListener adClosedListener, AdConfig appConfig) {
            this.dialog = dialog;
            this.callback = adClosedListener;
            this.prefs = appConfig;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared on show, so the static no longer holds an ad that has already been
            // displayed.
            FbAdLoader.interstitialLoader = null;
            AppOpenManager.isLoading = true;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            FbAdLoader.interstitialLoader = null;
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            InterstitialAds.AdClosedListener adClosedListener = this.callback;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            final AdConfig appConfig = this.prefs;
            AdConstants.canShowAd = false;
            AppOpenManager.isLoading = false;
            // The delay is AdUtils.toLong(prefs) seconds, turned into milliseconds by the factor
            // 1000.
            new Handler().postDelayed(new DelayedReset(1), AdUtils.toLong(appConfig) * 1000);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            InterstitialAds.AdClosedListener adClosedListener = this.callback;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            AppOpenManager.isLoading = false;
            final AdConfig appConfig = this.prefs;
            AdConstants.canShowAd = false;
            // Dismissal does not clear interstitialLoader again; onAdShowedFullScreenContent
            // already did.
            new Handler().postDelayed(new DelayedReset(1), AdUtils.toLong(appConfig) * 1000);
        }
    }
