/*
 * Handles the load result of an app-open ad. On success it attaches an ActivityLaunchCallback2
 * carrying the same activity, intent and holder, and shows the ad only while
 * AdLauncher.launchState is 0. On failure it starts the intent itself, finishes the activity,
 * clears AppOpenManager.appResumeAdEnabled and builds a new AppOpenManager.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.ads.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ActivityLaunchTask extends com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;
    public final boolean finishAfterStart;
    public final Intent intent;
    public final AdLauncher callbackHolder;

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError result) {
        Activity activity;
        if (this.finishAfterStart) {
            activity = this.activity;
            activity.startActivity(this.intent);
            activity.finish();
        } else {
            activity = this.activity;
            activity.startActivity(this.intent);
        }
        // Unlike the show callback, this path leaves AdLauncher.launchState unchanged.
        AppOpenManager.appResumeAdEnabled = false;
        AdsApplication application = this.callbackHolder.getCallback();
        Intrinsics.checkNotNull(application);
        new AppOpenManager(application);
    }


    public ActivityLaunchTask(Activity activity, Intent intent, AdLauncher callbackHolder) {
        this.activity = activity;
        // Always true here, so both the failure path and the attached show callback finish the
        // activity after starting the intent.
        this.finishAfterStart = true;
        this.intent = intent;
        this.callbackHolder = callbackHolder;
    }


    @Override
    public final void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd obj) {
        AppOpenAd splashAdLoader = (AppOpenAd) obj;

        boolean finish = this.finishAfterStart;
        Activity activity = this.activity;
        Intent launchIntent = this.intent;
        AdLauncher launcher = this.callbackHolder;
        splashAdLoader.setFullScreenContentCallback(new ActivityLaunchCallback2(activity, launchIntent, launcher, finish));
        // The ad is shown at most once while the state stays 1; a later load result finds 1 and
        // leaves its ad unshown.
        if (AdLauncher.launchState == 0) {
            splashAdLoader.show(this.activity);
            AdLauncher.launchState = 1;
        }
    }
}
