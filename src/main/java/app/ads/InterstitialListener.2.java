package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.ads.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Audience Network interstitial listener. It shows the ad as soon as it loads. On dismiss or error
 * it opens the target activity and builds a new AppOpenManager.
 */
public final class InterstitialListener implements InterstitialAdListener {
    public final AdsApplication $callback;
    public final Activity $context;
    public final boolean $finishAfterLaunch;
    public final Intent $intent;
    public final InterstitialAd $interstitialAd;

    public InterstitialListener(Activity context, Intent intent, AdsApplication callback, InterstitialAd interstitialAd) {
        // Fixed to true, so the calling activity is finished after the intent starts.
        this.$finishAfterLaunch = true;
        this.$context = context;
        this.$intent = intent;
        this.$callback = callback;
        this.$interstitialAd = interstitialAd;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // The intent is started before finish(), so the new activity is launched before this one
        // goes away.
        if (this.$finishAfterLaunch) {
            this.$context.startActivity(this.$intent);
            this.$context.finish();
        } else {
            this.$context.startActivity(this.$intent);
        }

        // launchCount is set to 1 and isLoading is cleared before the new AppOpenManager is built.
        AdLauncher.launchCount = 1;
        AppOpenManager.isLoading = false;
        AdsApplication application = this.$callback;
        // This throws if callback is null, but only after the activity has already been launched.
        Intrinsics.checkNotNull(application);
        new AppOpenManager(application);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        if (this.$finishAfterLaunch) {
            this.$context.startActivity(this.$intent);
            this.$context.finish();
        } else {
            this.$context.startActivity(this.$intent);
        }

        AdLauncher.launchCount = 1;
        AppOpenManager.isLoading = false;
        AdsApplication application = this.$callback;
        Intrinsics.checkNotNull(application);
        new AppOpenManager(application);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Only an ad that is loaded and not invalidated is shown.
        if (this.$interstitialAd.isAdLoaded()) {
            if (!this.$interstitialAd.isAdInvalidated()) {
                this.$interstitialAd.show();
            }
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
