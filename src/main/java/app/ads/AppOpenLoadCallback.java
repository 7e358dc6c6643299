/*
 * Handles the load result of an interstitial requested for an AdLauncher. A failed load skips the
 * ad: it starts the intent, finishes the activity and resets the shared flags the same way
 * ActivityLaunchCallback does. A successful load stores the ad in the holder and shows it only
 * while launchCount is 0. It then attaches an ActivityLaunchCallback that carries the same
 * activity, intent and application.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.ads.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final AdsApplication $callback;
    public final Activity $context;
    public final boolean $finishAfterLaunch;
    public final AdLauncher $holder;
    public final Intent $intent;

    public AppOpenLoadCallback(Activity context, Intent intent, AdLauncher holder, AdsApplication callback) {
        this.$holder = holder;
        this.$context = context;
        // This is fixed to true, so every path through this callback finishes the activity after
        // starting the intent.
        this.$finishAfterLaunch = true;
        this.$intent = intent;
        this.$callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        this.$holder.adManager = null;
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
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loaded) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd) loaded;
        this.$holder.adManager = ad;
        // launchCount is set to 1 before show, so a later load that arrives while it is still 1
        // stores its ad but does not show it. For example, of two loads completing in a row, only
        // the first is shown.
        if (AdLauncher.launchCount == 0) {
            AdLauncher.launchCount = 1;
            ad.show(this.$context);
        }

        com.google.android.gms.ads.interstitial.InterstitialAd current = this.$holder.adManager;
        Intrinsics.checkNotNull(current);
        AdLauncher holder = this.$holder;
        boolean finishAfterLaunch = this.$finishAfterLaunch;
        Activity context = this.$context;
        Intent intent = this.$intent;
        current.setFullScreenContentCallback(new ActivityLaunchCallback(context, intent, holder, this.$callback, finishAfterLaunch));
    }
}
