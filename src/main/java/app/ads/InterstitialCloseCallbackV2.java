/*
 * Full-screen callback that RetryLoadCallback attaches to the AdMob ad it has just loaded and
 * shown. It clears FbAdLoader.interstitialLoader when the ad shows or fails to show, and keeps
 * AppOpenManager.isLoading true while the ad is on screen. Either ending dismisses the dialog,
 * calls the close listener if non-null and starts the canShowAd cooldown.
 */
package app.ads;

import android.os.Handler;

import com.ads.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;


    public final class InterstitialCloseCallbackV2 extends FullScreenContentCallback {
        public final InterstitialAds.AdClosedListener callback;
        public final LoadingAdDialog dialog;
        public final AdConfig prefs;

        public InterstitialCloseCallbackV2(LoadingAdDialog dialog, InterstitialAds.AdClosedListener adClosedListener, AdConfig appConfig) {
            this.dialog = dialog;
            this.callback = adClosedListener;
            this.prefs = appConfig;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShowedFullScreenContent() {
            FbAdLoader.interstitialLoader = null;
            AppOpenManager.isLoading = true;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            FbAdLoader.interstitialLoader = null;
            // The dialog shown by FbAdLoader has stayed up through the retry load and is closed
            // here.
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
            // DelayedReset(2) sets canShowAd true just as DelayedReset(1) does; e.g. a configured
            // 15 gives a 15000 ms wait.
            new Handler().postDelayed(new DelayedReset(2), AdUtils.toLong(appConfig) * 1000);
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
            new Handler().postDelayed(new DelayedReset(2), AdUtils.toLong(appConfig) * 1000);
        }
    }
