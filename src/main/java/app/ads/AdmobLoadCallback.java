/*
 * Receives the result of an admob interstitial load started from loadInterstitial's error path. A
 * loaded ad is cached in InterstitialAdHelper, shown at once on the stored activity, and then
 * given a DismissAdCallback that holds the same dialog, listener and config. A failed load clears
 * that cache, closes the loading dialog if it is up, passes the listener to AdFlowHelper and
 * starts the show cooldown.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import adflow.AdFlowHelper;

public final class AdmobLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Activity activity;

    public final LoadingAdDialog dialog;

    public final InterstitialAds.AdClosedListener listener;

    public final AdConfig config;

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        InterstitialAdHelper.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        AdFlowHelper.handleLoadFailure(activity,listener);
        AdConstants.canShowAd = false;
        // The delay is toLong(config) times 1000 for postDelayed's milliseconds, so a value of 30
        // keeps canShowAd false for 30000 ms.
        new Handler().postDelayed(() -> AdConstants.canShowAd = true, AdUtils.toLong(config) * 1000);
    }

    public AdmobLoadCallback(Activity activity, AdConfig adConfig, LoadingAdDialog loadingDialog, InterstitialAds.AdClosedListener adsClosedListener){
        this.activity = activity;
        this.dialog = loadingDialog;
        this.listener = adsClosedListener;
        this.config = adConfig;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        InterstitialAdHelper.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
        InterstitialAdHelper.interstitialAd.show(activity);
        InterstitialAdHelper.interstitialAd.setFullScreenContentCallback(new DismissAdCallback(dialog,listener,config));
    }
}
