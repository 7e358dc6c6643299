/*
 * Audience Network listener for retryInterstitial's load. Either closing the ad or a load error
 * dismisses the dialog stored on the InterstitialAds object. A close then notifies the listener
 * and starts the cooldown. An error instead starts one more load from the retry placement, under a
 * new dialog that InterstitialAdHandler receives. A loaded ad is shown only when it is valid.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class RetryInterstitialListener implements InterstitialAdListener {
    public final InterstitialAds.AdClosedListener adsClosedListener;

    public final AdConfig adConfig;

    /**
     * Holds the dialog field set by retryInterstitial, which may be null, hence the null checks.
     */
    public final InterstitialAds interstitialAds;

    public final Activity activity;

    /**
     * The same ad object the load was started on, checked and shown in onAdLoaded.
     */
    public final InterstitialAd interstitialAd;

    @Override
    public void onError( Ad ad,  AdError adError) {
        Intrinsics.checkNotNullParameter(ad,"ad");
        Intrinsics.checkNotNullParameter(adError,"adError");
        Log.d("RRRRR", "adError");
        if (interstitialAds.loadingDialog != null && interstitialAds.loadingDialog.isShowing()) {
            interstitialAds.loadingDialog.dismiss();
        }

        // Retries with the second interstitial placement
        Intrinsics.checkNotNull(activity);
        // Settings are read again, so the retry runs only if fb status is still "on" and forward
        // status is "1"; otherwise the listener ends the flow, and a null listener is skipped.
        AdConfig retryConfig = new AdConfig(activity);
        if (kotlin.text.StringsKt.equals(retryConfig.getFbAdStatus(),"on",true)){
            if (kotlin.text.StringsKt.equals(retryConfig.getForwardAdStatus(),"1",true)) {
                // forwardCounter rises again here, so a failed first load plus its retry adds 2 in
                // total, taking the counter from 4 to 6.
                AdConstants.forwardCounter++;
                LoadingAdDialog loadingDialog = new LoadingAdDialog(activity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                // Uses keyInterstitialIdRetry rather than keyInterstitialId; an absent key yields
                // an empty id.
                InterstitialAd retryAd = new InterstitialAd(activity, retryConfig.prefs.getString(retryConfig.keyInterstitialIdRetry, ""));
                // The retry ad reports to InterstitialAdHandler rather than to this listener, and
                // that handler gets the new dialog to close.
                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = retryAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdHandler(loadingDialog, adsClosedListener, retryConfig, retryAd))
                        .build();
                retryAd.loadAd(loadAdConfig);
            } else if (adsClosedListener!=null) {
                adsClosedListener.onAdClosed();
            }
        } else if (adsClosedListener!=null) {
            adsClosedListener.onAdClosed();
        }
    }
    @Override
    public void onInterstitialDismissed( Ad ad) {
        Intrinsics.checkNotNullParameter(ad,"ad");
        if (interstitialAds.loadingDialog != null && interstitialAds.loadingDialog.isShowing()) {
            interstitialAds.loadingDialog.dismiss();
        }

        if (adsClosedListener!=null){
            adsClosedListener.onAdClosed();
        }
        AdConstants.canShowAd=false;
        // DelayedActionTask(0) sets canShowAd back to true after toLong(adConfig) seconds, so 20
        // gives 20000 ms.
        new Handler().postDelayed(new DelayedActionTask(0), AdUtils.toLong(adConfig) * 1000);
    }

    public RetryInterstitialListener(InterstitialAds.AdClosedListener adsClosedListener, AdConfig adConfig, InterstitialAds interstitialAds, Activity activity, InterstitialAd interstitialAd){
        this.adsClosedListener = adsClosedListener;
        this.adConfig = adConfig;
        this.interstitialAds = interstitialAds;
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed( Ad ad) {
        Intrinsics.checkNotNullParameter(ad,"ad");

    }

    @Override
    public void onAdLoaded( Ad ad) {
        Intrinsics.checkNotNullParameter(ad,"ad");
        // Shows only an ad that is loaded and not invalidated; an invalidated ad is handled as a
        // load error.
        if (!interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            onError(ad, AdError.INTERNAL_ERROR);
            return;
        }
        interstitialAd.show();

    }



    @Override
    public void onAdClicked( Ad ad) {
        Intrinsics.checkNotNullParameter(ad,"ad");

    }

    @Override
    public void onLoggingImpression( Ad ad) {
        Intrinsics.checkNotNullParameter(ad,"ad");

    }


}
