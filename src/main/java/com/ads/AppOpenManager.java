/*
 * Loads and shows an app-open ad when the app process comes to the foreground. The constructor
 * registers the object for per-activity callbacks, which keep currentActivity at the latest
 * started or resumed activity, and for process lifecycle events. On process start, onStart shows
 * the cached ad over currentActivity if it is fresh and isLoading is false; otherwise it calls
 * loadAd. loadAd reads the ad unit ids and switches from the "USER PREFS" shared preferences. On
 * success it stores the ad and its load time, which isAdAvailable uses to expire it.
 */
package com.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdConstants;
import app.ads.AdsApplication;
import app.ads.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    /**
     * Static flag read in onStart: while it is true, the cached ad is not shown and loadAd is
     * called instead, which returns at once if that ad is still fresh.
     */
    public static boolean isLoading;
    public static boolean appResumeAdEnabled;
    /**
     * Cached ad, or null until the first successful load.
     */
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public final AdsApplication application;
    /**
     * Wall-clock milliseconds at which appOpenAd was loaded, compared against the current time in
     * isAdAvailable.
     */
    public long loadTime;


    public AppOpenManager(AdsApplication aThis) {
        this.application = aThis;
        aThis.registerActivityLifecycleCallbacks(this);
        LifecycleOwner instance = ProcessLifecycleOwner.get();
        instance.getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // The ids are read again on every call; a key that was never stored yields an empty
        // string.
        List<String> appOpenId = Arrays.asList(
                application.getSharedPreferences("USER PREFS", 0).getString("Admob_OpenApp_Id1", ""),
                application.getSharedPreferences("USER PREFS", 0).getString("Admob_OpenApp_Id2", ""),
                application.getSharedPreferences("USER PREFS", 0).getString("Admob_OpenApp_Id3", "")
        );

        // A fresh cached ad stops the load here; an expired one falls through and is replaced when
        // the new load succeeds.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                AppOpenManager appOpenManager = AppOpenManager.this;
                appOpenManager.appOpenAd = ad;
                appOpenManager.loadTime = (new Date()).getTime();
                // Only a successful load advances the shared index, so after a failure the same id
                // is tried again on the next call.
                AdConstants.index++;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };


        // Loading happens only when Ad_Status equals "on", ignoring case; any other value, or no
        // value, skips it.
        if (StringsKt.equals(application.getSharedPreferences("USER PREFS", 0).getString("Ad_Status", ""), "on", true)) {
            // Cycles through the three configured ad unit ids
            if (AdConstants.index > 2){
                // After the third id (index 2) loads, the index becomes 3 and wraps to 0 here,
                // keeping the get below within the three-element list.
                AdConstants.index = 0;
            }
            AdRequest request = (new AdRequest.Builder()).build();
            String id = appOpenId.get(AdConstants.index);
            if (id!= null){
                AppOpenAd.load(application, id, request, loadCallback);
            }

        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Only the Normal, ALT and multiple ad styles (case-insensitive) go on to show or load;
        // any other value, including an absent one, returns at once.
        if (!StringsKt.equals(application.getSharedPreferences("USER PREFS", 0).getString("Ad_Style", ""), "Normal", true)
                && !StringsKt.equals(application.getSharedPreferences("USER PREFS", 0).getString("Ad_Style", ""), "ALT", true)
                && !StringsKt.equals(application.getSharedPreferences("USER PREFS", 0).getString("Ad_Style", ""), "multiple", true)
        ) {
            return;
        }
        if (!isLoading && this.isAdAvailable()) {
            AppOpenAdCallback callback =
                    new AppOpenAdCallback(this);
            AppOpenAd ad = this.appOpenAd;
            Intrinsics.checkNotNull(ad);
            // The callback is attached before show so that it receives the full-screen events for
            // this ad.
            ad.setFullScreenContentCallback(callback);
            AppOpenAd ad2 = this.appOpenAd;
            Intrinsics.checkNotNull(ad2);
            Activity activity = this.currentActivity;
            Intrinsics.checkNotNull(activity);
            // If currentActivity is null at this point, the not-null check above throws before
            // show is reached.
            ad2.show(activity);
        } else {
            this.loadAd();
        }
    }

    // A loaded ad is only used within four hours of loading
    public final boolean isAdAvailable() {
        // An ad loaded at time t counts as available until t + 14,400,000 ms.
        return this.appOpenAd != null && (new Date()).getTime() - this.loadTime < 4L * 3600L * 1000L;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cleared when any activity is destroyed, whichever one it is; the next activity start or
        // resume sets it again.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both started and resumed record the activity, so it becomes the one onStart shows the ad
        // over.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

}
