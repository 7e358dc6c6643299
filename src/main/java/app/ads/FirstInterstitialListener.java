/*
 * Handles callbacks for the Facebook interstitial that InterstitialHelper.showInterstitialAd loads
 * as a fallback. When the ad loads, it shows it only if it is loaded and valid, and sets
 * AppOpenManager.isLoading. On error or dismissal it dismisses the loading dialog if it is
 * showing, clears AppOpenManager.isLoading and AdConstants.canShowAd, and posts a delayed task.
 * The close listener is called directly only on dismissal; on error it is passed to
 * AdFlowHelper.handleLoadFailure instead.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import com.ads.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adflow.AdFlowHelper;

public final class FirstInterstitialListener implements InterstitialAdListener {
    public final LoadingAdDialog $dialog;
    public final InterstitialAds.AdClosedListener $listener;
    public final AdConfig config;
    public final Activity $context;
    /**
     * The ad this listener was attached to; onAdLoaded checks its state through this field rather
     * than through the Ad argument.
     */
    public final InterstitialAd interstitialAd;

    public FirstInterstitialListener(LoadingAdDialog dialog, InterstitialAds.AdClosedListener listener, AdConfig config, Activity context, InterstitialAd interstitialAd) {
        this.$dialog = dialog;
        this.$listener = listener;
        this.config = config;
        this.$context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if ($dialog.isShowing()) {
            $dialog.dismiss();
        }
        AppOpenManager.isLoading = false;
        AdFlowHelper.handleLoadFailure($context, $listener);
        AdConstants.canShowAd = false;
        // The delay is AdUtils.toLong(config) seconds times 1000 ms, so a value of 5 posts
        // FeatureInitTask after 5000 ms on the current thread's Looper.
        new Handler().postDelayed(new FeatureInitTask(0), AdUtils.toLong(config) * 1000);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if ($dialog.isShowing()) {
            $dialog.dismiss();
        }
        if ($listener != null) {
            $listener.onAdClosed();
        }
        AppOpenManager.isLoading = false;
        AdConstants.canShowAd = false;
        new Handler().postDelayed(new InitTask(0), AdUtils.toLong(config) * 1000);
    }

    /**
     * Shows the ad only if it is loaded and not invalidated. An invalidated ad is handled as a
     * load error; an ad not loaded returns without dismissing the dialog or resetting flags.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (!interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            onError(ad, AdError.INTERNAL_ERROR);
            return;
        }
        // Set before show so the flag is true while the ad is on screen; onInterstitialDismissed
        // and onError set it back to false.
        AppOpenManager.isLoading = true;
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
