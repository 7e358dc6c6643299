/*
 * Listener for the Facebook interstitial that loadAndShow falls back to when the AdMob load fails.
 * It holds that call's dialog, closed listener, config and activity, plus the ad it watches. On
 * load it shows the ad and counts it in showCountA, and on dismissal it closes the dialog,
 * notifies the listener and starts the cooldown. On an error it closes the dialog, hands the
 * activity and listener to AdFlowHelper.handleLoadFailure, and starts the same cooldown.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adflow.AdFlowHelper;

public final class InterstitialLoaderAListener implements InterstitialAdListener {

    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener closeListener;
    public final AdConfig config;
    public final Activity activity;
    /**
     * This is the ad whose loadAd call registered this listener; onAdLoaded checks its state, not
     * the callback argument.
     */
    public final InterstitialAd interstitialAd;

    public InterstitialLoaderAListener(LoadingAdDialog loadingAdDialog, InterstitialAds.AdClosedListener adClosedListener, AdConfig adConfig, Activity activity, InterstitialAd interstitialAd) {
        this.dialog = loadingAdDialog;
        this.closeListener = adClosedListener;
        this.config = adConfig;
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad  ) {
        // Only the Kotlin null check runs here, which throws NullPointerException for a null ad;
        // the other empty callbacks behave the same way.
        Intrinsics.checkNotNullParameter(ad , "ad");
    }

    @Override
    public void onAdLoaded(Ad  ad  ) {
        Intrinsics.checkNotNullParameter(ad , "ad");
        // Shows only an ad that reports loaded and not invalidated. An invalidated ad is handled
        // as a load error; an ad not loaded leaves the dialog and the listener untouched.
        if (!interstitialAd.isAdLoaded()) {
            return;
        }

        if (interstitialAd.isAdInvalidated()) {
            // Routing to onError gives an invalidated ad the same dialog dismissal, failure
            // handling and cooldown as a real error.
            onError(ad, AdError.INTERNAL_ERROR);
            return;
        }

        interstitialAd.show();
        // showCountA was already raised when loadAndShow started, so this fallback show adds a
        // second count.
        AdConstants.showCountA++;
    }


    @Override
    public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad , "ad");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad , "ad");
    }

    @Override
    public void onInterstitialDismissed(Ad  ad) {
        Intrinsics.checkNotNullParameter(ad , "ad");
        final LoadingAdDialog loadingAdDialog = dialog;
        if (loadingAdDialog.isShowing()) {
            loadingAdDialog.dismiss();
        }
        final InterstitialAds.AdClosedListener adClosedListener = closeListener;
        if (adClosedListener != null) {
            adClosedListener.onAdClosed();
        }
        AdConstants.canShowAd = false;
        // The cooldown clears canShowAd and posts a ResetFlagTask after the configured seconds
        // times 1000.
        new Handler().postDelayed(new ResetFlagTask(1), AdUtils.toLong(config) * 1000);
    }

    @Override
    public void onError(Ad ad  , AdError adError  ) {
        Intrinsics.checkNotNullParameter(ad , "ad");
        Intrinsics.checkNotNullParameter(adError , "adError");
        final LoadingAdDialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Here the closed listener is not called directly; it is passed on together with the
        // activity.
        AdFlowHelper.handleLoadFailure(this.activity, this.closeListener);
        AdConstants.canShowAd = false;
        new Handler().postDelayed(new DelayedAction(1), AdUtils.toLong(this.config) * 1000);
    }
}
