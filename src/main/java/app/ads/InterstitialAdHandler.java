package app.ads;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * This listener for the Facebook ads SDK shows the interstitial once it loads. It closes the
 * loading dialog on error or dismissal.
 */
public final class InterstitialAdHandler implements InterstitialAdListener {
    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener listener;
    public final AdConfig config;
    public final InterstitialAd interstitialAd;


    /**
     * The interstitial ad handler is responsible for handling the interstitial ad callbacks
     * and displaying the ad once it has been loaded and is still valid.
     * @param dialog the loading dialog to dismiss when the ad is closed or fails
     * @param listener the listener to notify when the ad is closed or failed to load. Can be null.
     * @param config the ad config to use for determining the delay before the next ad can be requested
     * @param interstitialAd the interstitial ad instance
     */
    public InterstitialAdHandler(LoadingAdDialog dialog, InterstitialAds.AdClosedListener listener, AdConfig config, InterstitialAd interstitialAd
    ) {

        this.dialog = dialog;
        this.listener = listener;
        this.config = config;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On a load error the dialog closes and the listener runs. adInProgress is left unchanged
        // and no delayed task is posted.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
// Show the ad when it's done loading.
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
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        if (listener != null) {
            listener.onAdClosed();
        }
        // The flag is cleared now, then ResetFlagTask(0) sets it back to true after the configured
        // delay in seconds.
        AdConstants.canShowAd = false;
        new Handler().postDelayed(new ResetFlagTask(0), AdUtils.toLong(config) * 1000);
    }
}
