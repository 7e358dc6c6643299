/*
 * Handles the result of the AdMob interstitial requested after a Facebook failure. A loaded ad is
 * stored in FbAdLoader.interstitialLoader, shown at once and given InterstitialCloseCallbackV2. A
 * failed load clears that field and starts one more Facebook interstitial, with an
 * InterstitialListener built from the same activity, config, dialog and listener.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.facebook.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.LoadAdError;

    public final class RetryLoadCallback extends InterstitialAdLoadCallback {
        public final Activity activity;
        public final AdConfig config;
        public final LoadingAdDialog dialog;
        public final InterstitialAds.AdClosedListener listener;

        public RetryLoadCallback(Activity activity, AdConfig appConfig, LoadingAdDialog dialog, InterstitialAds.AdClosedListener listener) {
            this.activity = activity;
            this.dialog = dialog;
            this.listener = listener;
            this.config = appConfig;
        }

        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adResult) {
            FbAdLoader.interstitialLoader = null;
            final InterstitialAd interstitial = new InterstitialAd(this.activity, this.config.getFacebookInterstitialId());
            // The Facebook load is asynchronous; the dialog stays up until InterstitialListener
            // ends the flow.
            interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(new InterstitialListener(this.dialog, this.listener, this.config, this.activity, interstitial)).build());
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
            FbAdLoader.interstitialLoader = (com.google.android.gms.ads.interstitial.InterstitialAd) loadedAd;
            FbAdLoader.interstitialLoader.show(this.activity);
            // The field is re-read and checked for null before the callback is attached; show has
            // already been called.
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = FbAdLoader.interstitialLoader;
            Intrinsics.checkNotNull(interstitialLoader2);
            interstitialLoader2.setFullScreenContentCallback(new InterstitialCloseCallbackV2(this.dialog, this.listener, this.config));
        }
    }
