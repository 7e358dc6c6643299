package app.ads;

import android.os.Handler;

import com.ads.AppOpenManager;
import callbacks.AdCallback;
import admodel.AdError2;

    /**
     * Same as InterstitialCloseCallback, but for the retry path reached from RetryLoadCallback;
     * only the cooldown task argument differs.
     */
    public final class InterstitialCloseCallbackV2 extends AdCallback {
        public final AdManager.AdClosedListener callback;
        public final LoadingAdDialog dialog;
        public final AppConfig prefs;

        public InterstitialCloseCallbackV2(LoadingAdDialog dialog, AdManager.AdClosedListener adClosedListener, AppConfig appConfig) {
            this.dialog = dialog;
            this.callback = adClosedListener;
            this.prefs = appConfig;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShown() {
            // The cached ad is dropped once shown, and isLoading stays true until dismiss or
            // failure.
            FbAdLoader.interstitialLoader = null;
            AppOpenManager.isLoading = true;
        }

        @Override
        public void onAdShowFailed(AdError2 adError) {
            FbAdLoader.interstitialLoader = null;
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            AdManager.AdClosedListener adClosedListener = this.callback;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            final AppConfig appConfig = this.prefs;
            // The gate is closed here and reopens after AdUtils.toLong(prefs) * 1000 ms, e.g. 20 s
            // becomes 20000 ms.
            AdConstants.interstitialAllowed = false;
            AppOpenManager.isLoading = false;
            new Handler().postDelayed(new RetryLoaderShowFailedCooldownTask(2), AdUtils.toLong(appConfig) * 1000);
        }

        @Override
        public void onAdDismissed() {
            // The dialog is dismissed before the caller is notified.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            AdManager.AdClosedListener adClosedListener = this.callback;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            AppOpenManager.isLoading = false;
            final AppConfig appConfig = this.prefs;
            AdConstants.interstitialAllowed = false;
            new Handler().postDelayed(new RetryLoaderDismissCooldownTask(2), AdUtils.toLong(appConfig) * 1000);
        }
    }
