/*
 * Shows a Google interstitial as soon as it loads, or cleans up when it fails to load. A loaded ad
 * is stored in InterstitialAdHelper.interstitialAd, shown on the activity, and given a
 * ResumeAdCallback that shares this callback's dialog, listener and config. A failed load clears
 * that slot, closes the dialog, passes the activity and listener to AdFlowHelper, and starts the
 * same cooldown as the other close paths.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import adflow.AdFlowHelper;

public final class BackupInterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final Activity activity;
    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener listener;
    public final AdConfig config;

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
        InterstitialAdHelper.interstitialAd = interstitialLoader;
        interstitialLoader.show(activity);
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = InterstitialAdHelper.interstitialAd;
        // The callback is attached through the static slot, which still holds the ad stored just
        // above it.
        interstitialLoader2.setFullScreenContentCallback(new ResumeAdCallback(dialog, listener, config));
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
        InterstitialAdHelper.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // AdFlowHelper decides what the listener is told after a failure. This callback does not
        // call onAdClosed directly.
        AdFlowHelper.handleLoadFailure(activity, listener);
        AdConstants.canShowAd = false;
        // Ads are blocked until the posted task runs, AdUtils.toLong(config) × 1000 ms later.
        new Handler().postDelayed(new BackgroundTask(2), AdUtils.toLong(config) * 1000);
    }

    public BackupInterstitialLoadCallback(Activity activity, AdConfig config, LoadingAdDialog dialog, InterstitialAds.AdClosedListener listener) {
        this.activity = activity;
        this.dialog = dialog;
        this.listener = listener;
        this.config = config;
    }
}
