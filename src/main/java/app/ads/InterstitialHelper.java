/*
 * Shows an AdMob interstitial from two entry points that differ in their config gate, their
 * counter and their close callbacks. Each call first checks config strings. It then either shows
 * the ad already held in InterstitialAds.interstitialAd, or shows a non-cancelable loading dialog
 * and loads a new ad, falling back to a Facebook interstitial if that load fails. The held-ad
 * callbacks share static state: they clear AppOpenManager.isLoading and AdConstants.canShowAd,
 * call the close listener, start another load through SdkBootstrap.loadInterstitial when the retry
 * settings read "on" and "1", and post a task delayed by AdUtils.toLong(config) seconds.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ads.AppOpenManager;
import com.facebook.ads.InterstitialAd;

/**
 * Entry points that show an interstitial. A loader already held in
 * InterstitialAds.interstitialAd is reused; otherwise a fresh one is loaded for the unit id
 * stored in "USER PREFS", with a Facebook interstitial as the fallback when that load reports
 * failure.
 */
public final class InterstitialHelper {
    /**
     * Latest ad from a fresh load by either entry point; it is set before show so the content
     * callback is attached to it, and set to null when a fresh load fails.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd cachedAd;

    /**
     * The two early returns call listener.onAdClosed without a null check, so a caller must pass a
     * listener; the later paths check it for null.
     */
    public static void showInterstitialAd(Activity context, InterstitialAds.AdClosedListener listener) {
        final AdConfig config = new AdConfig(context);
        // StringsKt.equals with ignoreCase true accepts "on", "ON" or "On"; a null setting
        // compares unequal, so it counts as off and the caller continues at once through
        // onAdClosed.
        if (!kotlin.text.StringsKt.equals(config.isInterstitialEnabled(), "on", true)) {
            listener.onAdClosed();
            return;
        }
        // Second gate: the flag must read "1"; "0", null or any other value skips the ad.
        if (!kotlin.text.StringsKt.equals(config.isInterstitialFlagSet(), "1", true)) {
            listener.onAdClosed();
            return;
        }
        // Counted after both gates but before any load or show, so it counts attempts, including
        // ones that later fail.
        AdConstants.firstCount++;
        // Created on both paths but shown only on the load path; the held-ad callbacks dismiss it
        // only when it is showing, which covers the never-shown case.
        final LoadingAdDialog dialog = new LoadingAdDialog(context);
        dialog.setCancelable(false);
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        // A held loader is consumed by this call. The callbacks below clear
        // InterstitialAds.interstitialAd before starting any new load.
        if (InterstitialAds.interstitialAd != null) {
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader = InterstitialAds.interstitialAd;
            interstitialLoader.show(context);
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = InterstitialAds.interstitialAd;
            interstitialLoader2.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // The reload runs only when both settings pass, for example "on" and "1"; with
                    // "on" and "0" nothing is reloaded here.
                    if (kotlin.text.StringsKt.equals(config.isRetryEnabled(), "on", true)) {
                        if (kotlin.text.StringsKt.equals(config.isRetryFlagSet(), "1", true)) {
                            Activity activity = context;
                            InterstitialAds.interstitialAd = null;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                            com.google.android.gms.ads.AdRequest request2 = new com.google.android.gms.ads.AdRequest.Builder().build();
                            // A missing Admob_Interstitial_Id1 entry yields the empty string,
                            // which is then passed as the unit id.
                            String unitId2 = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                            SdkBootstrap.loadInterstitial(unitId2, activity, unitId2, request2);
                        }
                    }
                    AppOpenManager.isLoading = false;
                    AdConstants.canShowAd = false;
                    // If AdUtils.toLong(config) returns 10, BackgroundTask runs 10000 ms later on
                    // the current thread's Looper.
                    new Handler().postDelayed(new BackgroundTask(0), AdUtils.toLong(config) * 1000);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                    // Cleared so the next call does not reuse the ad that failed to show.
                    InterstitialAds.interstitialAd = null;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    if (kotlin.text.StringsKt.equals(config.isRetryEnabled(), "on", true)) {
                        if (kotlin.text.StringsKt.equals(config.isRetryFlagSet(), "1", true)) {
                            Activity activity = context;
                            InterstitialAds.interstitialAd = null;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                            com.google.android.gms.ads.AdRequest request2 = new com.google.android.gms.ads.AdRequest.Builder().build();
                            String unitId = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                            SdkBootstrap.loadInterstitial(unitId, activity, unitId, request2);
                        }
                    }
                    AdConstants.canShowAd = false;
                    AppOpenManager.isLoading = false;
                    new Handler().postDelayed(new SdkInitTask(0), AdUtils.toLong(config) * 1000);
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Once the ad is on screen the held ad is dropped, so a later call cannot show
                    // it again; isLoading stays true until the dismiss or failure callback resets
                    // it.
                    InterstitialAds.interstitialAd = null;
                    AppOpenManager.isLoading = true;
                }
            });
            return;
        } else {
            // Shown only on this path; it is passed to the load callbacks below, which hand it on
            // to whichever close callback ends the flow.
            dialog.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("USER PREFS", 0);
            String unitId = sharedPreferences.getString("Admob_Interstitial_Id1", "");
            // The load is asynchronous, so the retry check after this call runs before either
            // callback below.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, unitId, request, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loader) {
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader3 = (com.google.android.gms.ads.interstitial.InterstitialAd) loader;
                    // Stored in cachedAd first, then read back to attach AdCloseCallback with the
                    // same dialog, listener and config.
                    cachedAd = interstitialLoader3;
                    interstitialLoader3.show(context);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader4 = cachedAd;
                    interstitialLoader4.setFullScreenContentCallback(new AdCloseCallback(dialog, listener, config));
                }

                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError result) {
                    cachedAd = null;
                    // Fall back to a Facebook interstitial when the AdMob load fails.
                    InterstitialAd interstitialAd = new InterstitialAd(context, config.getPlacementId());
                    // The listener receives the Facebook ad itself so its onAdLoaded can check
                    // isAdLoaded and isAdInvalidated before showing.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FirstInterstitialListener(dialog, listener, config, context, interstitialAd)).build());
                }
            });
            // Whatever the load's outcome, once both retry settings pass the held ad is cleared
            // and another load starts; otherwise the method ends here.
            if (!kotlin.text.StringsKt.equals(config.isRetryEnabled(), "on", true)) {
                return;
            }
            if (!kotlin.text.StringsKt.equals(config.isRetryFlagSet(), "1", true)) {
                return;
            }
            InterstitialAds.interstitialAd = null;
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("USER PREFS", 0);
            com.google.android.gms.ads.AdRequest request2 = new com.google.android.gms.ads.AdRequest.Builder().build();
            String unitId2 = sharedPreferences2.getString("Admob_Interstitial_Id1", "");
            SdkBootstrap.loadInterstitial(unitId2, context, unitId2, request2);
        }
    }

    /**
     * Same flow as showInterstitialAd with three differences: a single gate on the enabled setting
     * and the retry flag, the secondCount counter, and AdCloseCallback2 and
     * SecondInterstitialListener on the fresh-load path.
     */
    public static void showInterstitialAdSecondary(Activity context, InterstitialAds.AdClosedListener listener) {
        final AdConfig config = new AdConfig(context);
        // The || short-circuits, so when the enabled setting is not "on" the retry flag is never
        // read; both must pass, for example "on" and "1", to reach the ad.
        if (!kotlin.text.StringsKt.equals(config.isInterstitialEnabled(), "on", true) || !kotlin.text.StringsKt.equals(config.isRetryFlagSet(), "1", true)) {
            listener.onAdClosed();
            return;
        }
        AdConstants.secondCount++;
        final LoadingAdDialog dialog = new LoadingAdDialog(context);
        dialog.setCancelable(false);
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        if (InterstitialAds.interstitialAd != null) {
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader = InterstitialAds.interstitialAd;
            interstitialLoader.show(context);
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = InterstitialAds.interstitialAd;
            interstitialLoader2.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // Both retry settings are tested in one condition here, with the same outcome
                    // as the nested checks in the failure callback.
                    if (kotlin.text.StringsKt.equals(config.isRetryEnabled(), "on", true) && kotlin.text.StringsKt.equals(config.isRetryFlagSet(), "1", true)) {
                        Activity activity = context;
                        InterstitialAds.interstitialAd = null;
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                        com.google.android.gms.ads.AdRequest request2 = new com.google.android.gms.ads.AdRequest.Builder().build();
                        String unitId2 = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                        SdkBootstrap.loadInterstitial(unitId2, activity, unitId2, request2);
                    }
                    AppOpenManager.isLoading = false;
                    AdConstants.canShowAd = false;
                    // The delay is AdUtils.toLong(config) seconds times 1000, so a value of 4
                    // gives 4000 ms before TaskRunnable runs.
                    new Handler().postDelayed(new TaskRunnable(0), AdUtils.toLong(config) * 1000);
                }

                // As in the first entry point, InterstitialAds.interstitialAd is cleared here before
                // anything else.
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                    InterstitialAds.interstitialAd = null;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    if (kotlin.text.StringsKt.equals(config.isRetryEnabled(), "on", true)) {
                        if (kotlin.text.StringsKt.equals(config.isRetryFlagSet(), "1", true)) {
                            Activity activity = context;
                            InterstitialAds.interstitialAd = null;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                            com.google.android.gms.ads.AdRequest request2 = new com.google.android.gms.ads.AdRequest.Builder().build();
                            String unitId3 = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                            SdkBootstrap.loadInterstitial(unitId3, activity, unitId3, request2);
                        }
                    }
                    AdConstants.canShowAd = false;
                    AppOpenManager.isLoading = false;
                    // The failure path posts DelayedActionTask(1) instead of the TaskRunnable used
                    // on dismissal, after the same delay.
                    new Handler().postDelayed(new DelayedActionTask(1), AdUtils.toLong(config) * 1000);
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Unlike the first entry point, the held ad is not cleared when shown;
                    // InterstitialAds.interstitialAd becomes null only in the failure callback, or
                    // on dismissal when both retry settings pass.
                    AppOpenManager.isLoading = true;
                }
            });
            return;
        } else {
            dialog.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("USER PREFS", 0);
            String unitId = sharedPreferences.getString("Admob_Interstitial_Id1", "");
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, unitId, request, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loader) {
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader3 = (com.google.android.gms.ads.interstitial.InterstitialAd) loader;
                    cachedAd = interstitialLoader3;
                    interstitialLoader3.show(context);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader4 = cachedAd;
                    // AdCloseCallback2 takes the same dialog, listener and config that
                    // AdCloseCallback takes in the first entry point.
                    interstitialLoader4.setFullScreenContentCallback(new AdCloseCallback2(dialog, listener, config));
                }

                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError result) {
                    cachedAd = null;
                    // Fall back to a Facebook interstitial when the AdMob load fails.
                    InterstitialAd interstitialAd = new InterstitialAd(context, config.getPlacementId());
                    // The fallback uses SecondInterstitialListener, whose close paths post
                    // DelayedReset.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new SecondInterstitialListener(dialog, listener, config, context, interstitialAd)).build());
                }
            });
            // As in the first entry point, these checks run right after the load is requested,
            // before its callbacks.
            if (!kotlin.text.StringsKt.equals(config.isRetryEnabled(), "on", true)) {
                return;
            }
            if (!kotlin.text.StringsKt.equals(config.isRetryFlagSet(), "1", true)) {
                return;
            }
            InterstitialAds.interstitialAd = null;
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("USER PREFS", 0);
            com.google.android.gms.ads.AdRequest request2 = new com.google.android.gms.ads.AdRequest.Builder().build();
            String unitId2 = sharedPreferences2.getString("Admob_Interstitial_Id1", "");
            SdkBootstrap.loadInterstitial(unitId2, context, unitId2, request2);
        }
    }
}
