package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ads.AppOpenManager;
import com.facebook.ads.InterstitialAd;

/**
 * Entry points that show an interstitial. A loader already held in AdManager.loader is reused;
 * otherwise a fresh one is loaded for the unit id stored in "USER PREFS", with a Facebook
 * interstitial as the fallback when that load reports failure.
 */
public final class InterstitialHelper {
    /**
     * Shared by both entry points. It is set to the loader handed to the load callback and cleared
     * when the load reports failure.
     */
    public static a9.a_2 cachedAd;

    /**
     * If either config gate fails, the listener is told the ad closed at once, so the caller
     * carries on without an ad. The listener is used unguarded here, so it must not be null, even
     * though the callbacks below check for null.
     */
    public static void showInterstitialAd(Activity context, AdManager.AdClosedListener listener) {
        final AdConfig config = new AdConfig(context);
        if (!ro.i_2.m(config.isInterstitialEnabled(), "on", true)) {
            listener.onAdClosed();
            return;
        }
        if (!ro.i_2.m(config.isInterstitialFlagSet(), "1", true)) {
            listener.onAdClosed();
            return;
        }
        // Incremented only after both gates pass, so skipped calls are not counted.
        AdCounter.firstCount++;
        // Not cancelable, so the user can't close it while the ad is pending. Every callback
        // dismisses it only if it is still showing.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        o8.f_2 request = new o8.f_2(new o8.f_2.a_2());
        // A held loader is consumed by this call. The callbacks below clear AdManager.loader
        // before starting any new load.
        if (AdManager.loader != null) {
            a9.a_2 interstitialLoader = AdManager.loader;
            interstitialLoader.e(context);
            a9.a_2 interstitialLoader2 = AdManager.loader;
            interstitialLoader2.c(new d.a_2() {
                // Resets the loading flags. When both retry gates pass, it also drops the held
                // loader and starts another load for the stored unit id.
                @Override
                public void k() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    if (ro.i_2.m(config.isRetryEnabled(), "on", true)) {
                        if (ro.i_2.m(config.isRetryFlagSet(), "1", true)) {
                            Activity activity = context;
                            AdManager.loader = null;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                            o8.f_2 request2 = new o8.f_2(new o8.f_2.a_2());
                            String unitId2 = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                            InterstitialShower.launchWithCallback(unitId2, activity, unitId2, request2);
                        } else {
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    }
                    // Both flags are reset before the delayed task is posted. The delay is given
                    // in seconds, so 30 becomes 30000 ms for postDelayed.
                    AppOpenManager.isLoading = false;
                    AdCounter.adShowing = false;
                    new Handler().postDelayed(new BackgroundTask(0), AdDelay.getDelaySeconds(config) * 1000);
                }

                // This path always clears the held loader first. The other callback clears it only
                // inside the retry branch.
                @Override
                public void m(o8.b_2 error) {
                    AdManager.loader = null;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    if (ro.i_2.m(config.isRetryEnabled(), "on", true)) {
                        if (ro.i_2.m(config.isRetryFlagSet(), "1", true)) {
                            Activity activity = context;
                            AdManager.loader = null;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                            o8.f_2 request2 = new o8.f_2(new o8.f_2.a_2());
                            String unitId = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                            InterstitialShower.launchWithCallback(unitId, activity, unitId, request2);
                        } else {
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    }
                    AdCounter.adShowing = false;
                    AppOpenManager.isLoading = false;
                    new Handler().postDelayed(new SdkInitTask(0), AdDelay.getDelaySeconds(config) * 1000);
                }

                @Override
                public void n() {
                }

                // Marks app-open loading as in progress. The other callbacks set it back to false.
                @Override
                public void p() {
                    AppOpenManager.isLoading = true;
                }
            });
            return;
        } else {
            // The dialog is shown only on the fresh-load path, while the load runs.
            dialog.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("USER PREFS", 0);
            // Defaults to an empty string when no unit id has been stored.
            String unitId = sharedPreferences.getString("Admob_Interstitial_Id1", "");
            a9.a_2.b(context, unitId, request, new a9.b_2() {
                // The delivered loader goes into cachedAd before AdCloseCallback is registered, so
                // the callback is attached to that same instance.
                @Override
                public void o(Object loader) {
                    a9.a_2 interstitialLoader3 = (a9.a_2) loader;
                    cachedAd = interstitialLoader3;
                    interstitialLoader3.e(context);
                    a9.a_2 interstitialLoader4 = cachedAd;
                    interstitialLoader4.c(new AdCloseCallback(dialog, listener, config));
                }

                // From here on, FirstInterstitialListener owns dismissing the dialog, notifying
                // the listener and posting the cooldown task.
                @Override
                public void l(o8.k_2 result) {
                    cachedAd = null;
                    // Fall back to a Facebook interstitial when the AdMob load fails.
                    InterstitialAd interstitialAd = new InterstitialAd(context, config.getPlacementId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FirstInterstitialListener(dialog, listener, config, context, interstitialAd)).build());
                }
            });
            // Runs right after the load is requested, without waiting for its callbacks.
            if (!ro.i_2.m(config.isRetryEnabled(), "on", true)) {
                return;
            }
            if (!ro.i_2.m(config.isRetryFlagSet(), "1", true)) {
                listener.onAdClosed();
                return;
            }
            AdManager.loader = null;
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("USER PREFS", 0);
            o8.f_2 request2 = new o8.f_2(new o8.f_2.a_2());
            String unitId2 = sharedPreferences2.getString("Admob_Interstitial_Id1", "");
            InterstitialShower.launchWithCallback(unitId2, context, unitId2, request2);
        }
    }

    /**
     * Same flow as showInterstitialAd, but the single combined gate checks the retry flag instead
     * of the interstitial flag. Calls are counted in secondCount, and the second set of close and
     * fallback listeners is used.
     */
    public static void showInterstitialAdSecondary(Activity context, AdManager.AdClosedListener listener) {
        final AdConfig config = new AdConfig(context);
        if (!ro.i_2.m(config.isInterstitialEnabled(), "on", true) || !ro.i_2.m(config.isRetryFlagSet(), "1", true)) {
            listener.onAdClosed();
            return;
        }
        AdCounter.secondCount++;
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        o8.f_2 request = new o8.f_2(new o8.f_2.a_2());
        if (AdManager.loader != null) {
            a9.a_2 interstitialLoader = AdManager.loader;
            interstitialLoader.e(context);
            a9.a_2 interstitialLoader2 = AdManager.loader;
            interstitialLoader2.c(new d.a_2() {
                @Override
                public void k() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // Both retry gates are combined here, so a failed gate adds no further
                    // onAdClosed call in this callback.
                    if (ro.i_2.m(config.isRetryEnabled(), "on", true) && ro.i_2.m(config.isRetryFlagSet(), "1", true)) {
                        Activity activity = context;
                        AdManager.loader = null;
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                        o8.f_2 request2 = new o8.f_2(new o8.f_2.a_2());
                        String unitId2 = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                        InterstitialShower.launchWithCallback(unitId2, activity, unitId2, request2);
                    }
                    AppOpenManager.isLoading = false;
                    AdCounter.adShowing = false;
                    new Handler().postDelayed(new TaskRunnable(0), AdDelay.getDelaySeconds(config) * 1000);
                }

                // Unlike the first entry point, AdManager.loader is cleared here only inside the
                // retry branch.
                @Override
                public void m(o8.b_2 error) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    if (ro.i_2.m(config.isRetryEnabled(), "on", true)) {
                        if (ro.i_2.m(config.isRetryFlagSet(), "1", true)) {
                            Activity activity = context;
                            AdManager.loader = null;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
                            o8.f_2 request2 = new o8.f_2(new o8.f_2.a_2());
                            String unitId3 = sharedPreferences.getString("Admob_Interstitial_Id1", "");
                            InterstitialShower.launchWithCallback(unitId3, activity, unitId3, request2);
                        } else {
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    }
                    AdCounter.adShowing = false;
                    AppOpenManager.isLoading = false;
                    new Handler().postDelayed(new DelayedActionTask(1), AdDelay.getDelaySeconds(config) * 1000);
                }

                @Override
                public void n() {
                }

                @Override
                public void p() {
                    AppOpenManager.isLoading = true;
                }
            });
            return;
        } else {
            dialog.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("USER PREFS", 0);
            String unitId = sharedPreferences.getString("Admob_Interstitial_Id1", "");
            // On success the loader is cached and handed AdCloseCallback2. On failure
            // SecondInterstitialListener takes over.
            a9.a_2.b(context, unitId, request, new a9.b_2() {
                @Override
                public void o(Object loader) {
                    a9.a_2 interstitialLoader3 = (a9.a_2) loader;
                    cachedAd = interstitialLoader3;
                    interstitialLoader3.e(context);
                    a9.a_2 interstitialLoader4 = cachedAd;
                    interstitialLoader4.c(new AdCloseCallback2(dialog, listener, config));
                }

                @Override
                public void l(o8.k_2 result) {
                    cachedAd = null;
                    // Fall back to a Facebook interstitial when the AdMob load fails.
                    InterstitialAd interstitialAd = new InterstitialAd(context, config.getPlacementId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new SecondInterstitialListener(dialog, listener, config, context, interstitialAd)).build());
                }
            });
            if (!ro.i_2.m(config.isRetryEnabled(), "on", true)) {
                return;
            }
            if (!ro.i_2.m(config.isRetryFlagSet(), "1", true)) {
                listener.onAdClosed();
                return;
            }
            AdManager.loader = null;
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("USER PREFS", 0);
            o8.f_2 request2 = new o8.f_2(new o8.f_2.a_2());
            String unitId2 = sharedPreferences2.getString("Admob_Interstitial_Id1", "");
            InterstitialShower.launchWithCallback(unitId2, context, unitId2, request2);
        }
    }
}
