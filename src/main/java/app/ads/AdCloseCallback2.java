/*
 * Full-screen callback for a shown interstitial. On dismissal, or when the ad fails to show, it
 * closes the loading dialog, notifies the optional closed listener and clears
 * AppOpenManager.isLoading. It then starts a cooldown: it sets AdConstants.canShowAd to false and
 * posts a DelayedSaveTask or a BackgroundTask2 after the configured delay. Showing the ad clears
 * InterstitialHelper.cachedAd and sets AppOpenManager.isLoading to true, so that flag is true only
 * while the ad is on screen.
 */
package app.ads;

import android.os.Handler;

import com.ads.AppOpenManager;

public final class AdCloseCallback2 extends com.google.android.gms.ads.FullScreenContentCallback  {

        public final LoadingAdDialog $dialog;
        public final InterstitialAds.AdClosedListener $closeListener;
        public final AdConfig $config;

    public AdCloseCallback2(LoadingAdDialog loadingAdDialog  , InterstitialAds.AdClosedListener  adClosedListener  , AdConfig adConfig  ) {
        super();
        this.$dialog = loadingAdDialog;
        this.$closeListener = adClosedListener;
        this.$config = adConfig;
        ;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        LoadingAdDialog loadingAdDialog = this.$dialog;
        // The dialog is dismissed only if it is still up, so a dialog that was never shown is left
        // alone.
        if (loadingAdDialog.isShowing()) {
            loadingAdDialog.dismiss();
        }
        InterstitialAds.AdClosedListener adClosedListener = this.$closeListener;
        if (adClosedListener != null) {
            adClosedListener.onAdClosed();
        }
        AppOpenManager.isLoading = false;
        AdConstants.canShowAd = false;
        // The delay is the configured seconds times 1000, so a setting of 3 posts the task after
        // 3000 ms; new Handler() binds to the calling thread's Looper.
        new Handler().postDelayed(new DelayedSaveTask(0), AdUtils.toLong(this.$config) * 1000);

    }

    @Override        
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            // The cached ad is dropped here as well, because no show callback ran to clear it.
            InterstitialHelper.cachedAd = null ;
        LoadingAdDialog loadingAdDialog = this.$dialog;
        if (loadingAdDialog.isShowing()) {
            loadingAdDialog.dismiss();
        }
        InterstitialAds.AdClosedListener adClosedListener = this.$closeListener;
        if (adClosedListener != null) {
            adClosedListener.onAdClosed();
        }
        AdConstants.canShowAd = false;
        AppOpenManager.isLoading = false;
        new Handler().postDelayed(new BackgroundTask2(0), AdUtils.toLong(this.$config) * 1000);
    }


    @Override        
    public void onAdImpression() {
    }

            @Override        
            public void onAdShowedFullScreenContent() {
                InterstitialHelper.cachedAd = null;
                AppOpenManager.isLoading = true;

            }

}
