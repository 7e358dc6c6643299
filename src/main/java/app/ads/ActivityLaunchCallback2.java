/*
 * Receives full-screen callbacks for an app-open ad and runs the same steps whether showing fails
 * or the ad is dismissed: start the stored intent from the activity, finish the activity when
 * finishAfterStart is set, set AdLauncher.launchState to 1, clear
 * AppOpenManager.appResumeAdEnabled, then construct a new AppOpenManager with the application held
 * by callbackHolder.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.ads.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLaunchCallback2 extends com.google.android.gms.ads.FullScreenContentCallback {
    /**
     * When true the activity is finished right after the intent is started, so it leaves the back
     * stack.
     */
    public final boolean finishAfterStart;
    public final  Activity activity;
    public final  Intent intent;
    public final  AdLauncher callbackHolder;


    public ActivityLaunchCallback2(Activity activity, Intent intent, AdLauncher callbackHolder, boolean finishAfterStart) {
        this.finishAfterStart = finishAfterStart;
        this.activity = activity;
        this.intent = intent;
        this.callbackHolder = callbackHolder;
    }

    public final void onCancelled() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        boolean finish = this.finishAfterStart;
        Activity activity = this.activity;
        if (finish) {
            activity.startActivity(this.intent);
            activity.finish();
        } else {
            activity.startActivity(this.intent);
        }
        AdLauncher.launchState = 1;
        AppOpenManager.appResumeAdEnabled = false;
        AdsApplication application = this.callbackHolder.getCallback();
        // Throws NullPointerException when the holder returns null, before any AppOpenManager is
        // built; the intent has already been started by then.
        Intrinsics.checkNotNull(application);
        new AppOpenManager(application);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        boolean finish = this.finishAfterStart;
        Activity activity = this.activity;
        if (finish) {
            activity.startActivity(this.intent);
            activity.finish();
        } else {
            activity.startActivity(this.intent);
        }
        AdLauncher.launchState = 1;
        AppOpenManager.appResumeAdEnabled = false;
        AdsApplication application = this.callbackHolder.getCallback();
        Intrinsics.checkNotNull(application);
        new AppOpenManager(application);
    }
}
