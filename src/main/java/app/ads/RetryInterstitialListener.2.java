package app.ads;

import android.app.Activity;
import android.os.Handler;

import com.ads.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import adflow.AdFlowHelper;
import kotlin.jvm.internal.Intrinsics;

    /**
     * Same as InterstitialListener but for the retry path. Both cooldown tasks get argument 2, and
     * DelayedAction(2) and DelayedReset(2) each set interstitialAllowed back to true.
     */
    public final class RetryInterstitialListener implements InterstitialAdListener {
        public final Activity activity;
        public final LoadingAdDialog dialog;
        public final InterstitialAd interstitialAd;
        public final AdConfig settings;
        public final InterstitialAds.AdClosedListener targetFragment;

        public RetryInterstitialListener(LoadingAdDialog dialog, InterstitialAds.AdClosedListener targetFragment, AdConfig settings, Activity activity, InterstitialAd interstitialAd) {
            this.dialog = dialog;
            this.targetFragment = targetFragment;
            this.settings = settings;
            this.activity = activity;
            this.interstitialAd = interstitialAd;
        }

        @Override
        public void onAdClicked(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            Intrinsics.checkNotNullParameter(adError, "adError");
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // isLoading is cleared before showAd so it reflects only an interstitial actually on
            // screen.
            AppOpenManager.isLoading = false;
            AdFlowHelper.handleLoadFailure(this.activity, this.targetFragment);
            final AdConfig appConfig = this.settings;
            AdConstants.canShowAd = false;
            // Interstitials reopen after AdUtils.toLong(settings) seconds, e.g. 10 becomes 10000
            // ms.
            new Handler().postDelayed(new DelayedAction(2), AdUtils.toLong(appConfig) * 1000);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            if (!this.interstitialAd.isAdLoaded()) {
                return;
            }
            if (this.interstitialAd.isAdInvalidated()) {
                return;
            }
            // Set only after both checks pass, right before show.
            AppOpenManager.isLoading = true;
            this.interstitialAd.show();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            InterstitialAds.AdClosedListener adClosedListener = this.targetFragment;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            AppOpenManager.isLoading = false;
            final AdConfig appConfig = this.settings;
            AdConstants.canShowAd = false;
            new Handler().postDelayed(new DelayedReset(2), AdUtils.toLong(appConfig) * 1000);
        }
    }
