package app.ads;

import android.os.Handler;

import com.ads.AppOpenManager;
import callbacks.AdCallback;
import admodel.AdError2;

    /**
     * Callback for the fallback ad shown by InterstitialLoadCallback. It clears
     * FbAdLoader.interstitialLoader as soon as the ad is shown or fails, so the field never keeps
     * an ad that was already used.
     */
    public final class InterstitialCloseCallback extends AdCallback {
        public final AdManager.AdClosedListener callback;
        public final LoadingAdDialog dialog;
        public final AppConfig prefs;

        public InterstitialCloseCallback(LoadingAdDialog dialog, AdManager.AdClosedListener adClosedListener, AppConfig appConfig) {
            this.dialog = dialog;
            this.callback = adClosedListener;
            this.prefs = appConfig;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShown() {
            // isLoading marks the interstitial as on screen until a dismiss or failure clears it.
            FbAdLoader.interstitialLoader = null;
            AppOpenManager.isLoading = true;
        }

        @Override
        public void onAdShowFailed(AdError2 adError) {
            FbAdLoader.interstitialLoader = null;
            // The dialog is dismissed before the listener runs, so the caller never resumes under
            // it.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            AdManager.AdClosedListener adClosedListener = this.callback;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            final AppConfig appConfig = this.prefs;
            // Interstitials stay blocked for AdUtils.toLong(prefs) seconds, converted to
            // milliseconds for postDelayed.
            AdConstants.interstitialAllowed = false;
            AppOpenManager.isLoading = false;
            new Handler().postDelayed(new LoaderShowFailedCooldownTask(1), AdUtils.toLong(appConfig) * 1000);
        }

        @Override
        public void onAdDismissed() {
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
            new Handler().postDelayed(new LoaderDismissCooldownTask(1), AdUtils.toLong(appConfig) * 1000);
        }
    }
