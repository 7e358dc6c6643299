package app.ads;

import android.app.Activity;

import interstitial.InterstitialLoadHandler;
import interstitial.InterstitialLoader;
import com.facebook.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import admodel.AdResult;

    /**
     * Receives the result of the fallback load started from FbAdLoader.loadInterstitial. On
     * success the loaded ad is shown at once. On failure Facebook is tried one more time with
     * InterstitialListener.
     */
    public final class InterstitialLoadCallback extends InterstitialLoadHandler {
        public final Activity activity;
        public final AppConfig config;
        public final LoadingAdDialog dialog;
        public final AdManager.AdClosedListener listener;

        public InterstitialLoadCallback(Activity activity, AppConfig appConfig, LoadingAdDialog dialog, AdManager.AdClosedListener listener) {
            this.activity = activity;
            this.dialog = dialog;
            this.listener = listener;
            this.config = appConfig;
        }

        @Override
        public void onAdLoadFailed(AdResult adResult) {
            // AdMob failed as well: retry with a fresh Facebook interstitial
            FbAdLoader.interstitialLoader = null;
            final InterstitialAd interstitial = new InterstitialAd(this.activity, this.config.getFacebookInterstitialId());
            interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(new InterstitialListener(this.dialog, this.listener, this.config, this.activity, interstitial)).build());
        }

        @Override
        public void onAdLoaded(Object loadedAd) {
            // loadedAd must be an InterstitialLoader, or this cast throws ClassCastException. It
            // is stored so that InterstitialCloseCallback can clear it once the ad is shown or
            // fails.
            FbAdLoader.interstitialLoader = (InterstitialLoader) loadedAd;
            FbAdLoader.interstitialLoader.show(this.activity);
            InterstitialLoader interstitialLoader2 = FbAdLoader.interstitialLoader;
            Intrinsics.checkNotNull(interstitialLoader2);
            // The callback carries the dialog and listener, so closing this ad ends the loading
            // state.
            interstitialLoader2.setCallback(new InterstitialCloseCallback(this.dialog, this.listener, this.config));
        }
    }
