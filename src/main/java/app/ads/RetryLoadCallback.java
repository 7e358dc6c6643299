package app.ads;

import android.app.Activity;

import interstitial.InterstitialLoadHandler;
import interstitial.InterstitialLoader;
import com.facebook.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import admodel.AdResult;

    /**
     * Counterpart of InterstitialLoadCallback for loadRetryInterstitial. It differs only in
     * handing off to RetryInterstitialListener and InterstitialCloseCallbackV2.
     */
    public final class RetryLoadCallback extends InterstitialLoadHandler {
        public final Activity activity;
        public final AppConfig config;
        public final LoadingAdDialog dialog;
        public final AdManager.AdClosedListener listener;

        public RetryLoadCallback(Activity activity, AppConfig appConfig, LoadingAdDialog dialog, AdManager.AdClosedListener listener) {
            this.activity = activity;
            this.dialog = dialog;
            this.listener = listener;
            this.config = appConfig;
        }

        @Override
        public void onAdLoadFailed(AdResult adResult) {
            // Cleared before the last Facebook attempt so that no failed fallback stays cached.
            FbAdLoader.interstitialLoader = null;
            final InterstitialAd interstitial = new InterstitialAd(this.activity, this.config.getFacebookInterstitialId());
            interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(new RetryInterstitialListener(this.dialog, this.listener, this.config, this.activity, interstitial)).build());
        }

        @Override
        public void onAdLoaded(Object loadedAd) {
            // loadedAd must be an InterstitialLoader, or this cast throws ClassCastException. It
            // is kept until InterstitialCloseCallbackV2 clears it.
            FbAdLoader.interstitialLoader = (InterstitialLoader) loadedAd;
            FbAdLoader.interstitialLoader.show(this.activity);
            InterstitialLoader interstitialLoader2 = FbAdLoader.interstitialLoader;
            Intrinsics.checkNotNull(interstitialLoader2);
            interstitialLoader2.setCallback(new InterstitialCloseCallbackV2(this.dialog, this.listener, this.config));
        }
    }
