/*
 * Receives the full-screen events of an ad held by an AdLauncher and moves the user on to the
 * given intent once the ad is gone. Showing clears the holder's ad and sets
 * AppOpenManager.isLoading. Dismissal or a failed show starts the intent, finishes the activity
 * when asked, clears isLoading and builds a new AppOpenManager from the application. launchCount
 * is set to 1 in all three paths.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.ads.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLaunchCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AdLauncher $adHolder;
    public final AdsApplication $callback;
    public final Activity $context;
    public final boolean $finishAfterLaunch;
    public final Intent $intent;

    public ActivityLaunchCallback(Activity context, Intent intent, AdLauncher adHolder, AdsApplication callback, boolean finishAfterLaunch) {
        this.$adHolder = adHolder;
        this.$finishAfterLaunch = finishAfterLaunch;
        this.$context = context;
        this.$intent = intent;
        this.$callback = callback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Dropping the reference here means the holder has no ad left once this one is on screen.
        this.$adHolder.adManager = null;
        AppOpenManager.isLoading = true;
        AdLauncher.launchCount = 1;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (this.$finishAfterLaunch) {
            this.$context.startActivity(this.$intent);
            this.$context.finish();
        } else {
            this.$context.startActivity(this.$intent);
        }

        AdLauncher.launchCount = 1;
        AppOpenManager.isLoading = false;
        AdsApplication application = this.$callback;
        // checkNotNull throws if no application was passed in, so a null callback fails here only
        // after the intent has already been started.
        Intrinsics.checkNotNull(application);
        new AppOpenManager(application);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        this.$adHolder.adManager = null;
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
    public final void onAdImpression() {
    }
}
