package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.facebook.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.LoadAdError;

    /**
     * Receives the result of the fallback load started from FbAdLoader.loadInterstitial. On
     * success the loaded ad is shown at once. On failure Facebook is tried one more time with
     * InterstitialListener.
     */
    public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final Activity activity;
        public final AdConfig config;
        public final LoadingAdDialog dialog;
        public final InterstitialAds.AdClosedListener listener;

        public InterstitialLoadCallback(Activity activity, AdConfig appConfig, LoadingAdDialog dialog, InterstitialAds.AdClosedListener listener) {
            this.activity = activity;
            this.dialog = dialog;
            this.listener = listener;
            this.config = appConfig;
        }

        @Override
        public void onAdLoadFailed(LoadAdError adResult) {
            // AdMob failed as well: retry with a fresh Facebook interstitial
            FbAdLoader.interstitialLoader = null;
            final InterstitialAd interstitial = new InterstitialAd(this.activity, this.config.getFacebookInterstitialId());
            interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(new InterstitialListener(this.dialog, this.listener, this.config, this.activity, interstitial)).build());
        }

        @Override
        public void onAdLoaded(Object loadedAd) {
            // loadedAd must be an com.google.android.gms.ads.interstitial.InterstitialAd, or this cast throws ClassCastException. It
            // is stored so that InterstitialCloseCallback can clear it once the ad is shown or
            // fails.
            FbAdLoader.interstitialLoader = (com.google.android.gms.ads.interstitial.InterstitialAd) loadedAd;
            FbAdLoader.interstitialLoader.show(this.activity);
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = FbAdLoader.interstitialLoader;
            Intrinsics.checkNotNull(interstitialLoader2);
            // The callback carries the dialog and listener, so closing this ad ends the loading
            // state.
            interstitialLoader2.setCallback(new InterstitialCloseCallback(this.dialog, this.listener, this.config));
        }
    }
