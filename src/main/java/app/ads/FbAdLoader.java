/*
 * Shows a Facebook interstitial behind a loading dialog and falls back to AdMob when Facebook
 * fails. Both entry points check the config strings, count the attempt, show a non-cancelable
 * LoadingAdDialog and start a Facebook load whose listener shows the ad once it is loaded. On
 * error the first entry point shows the cached InterstitialAds.interstitialAd when one is present;
 * otherwise it loads a new AdMob ad through RetryLoadCallback. The retry entry point always loads
 * a new one. Closing the ad dismisses the dialog, notifies the caller and clears
 * AdConstants.canShowAd until a posted DelayedReset sets it true again.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;


import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdRequest;
import kotlin.text.StringsKt;

    public final class FbAdLoader {
        /**
         * Holds the AdMob interstitial loaded by RetryLoadCallback. It is set there on load, and
         * set to null when that load fails or when the ad shows or fails to show.
         */
        public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader;

        /**
         * When Facebook ads are not "on" or the interstitial flag is not "1", both compared
         * ignoring case, listener.onAdClosed() runs synchronously and no dialog is shown. A null
         * config value also fails the comparison. Otherwise the listener is handed to whichever
         * callback ends the flow.
         */
        public static void loadInterstitial(Activity context, final InterstitialAds.AdClosedListener listener) {
            // Throws NullPointerException when context is null, before any config is read.
            Intrinsics.checkNotNull(context);
            final AdConfig appConfig = new AdConfig(context);
            if (!StringsKt.equals(appConfig.getFacebookAdsStatus(), "on", true)) {
                listener.onAdClosed();
                return;
            }
            if (!StringsKt.equals(appConfig.getInterstitialFlag(), "1", true)) {
                listener.onAdClosed();
                return;
            }
            // Counted only after both checks pass, so a skipped request leaves interstitialCount
            // unchanged.
            AdConstants.interstitialCount++;
            // setCancelable(false) keeps the back key from closing the dialog while the ad loads.
            // The dismiss and failure callbacks close it only if it is still showing.
            final LoadingAdDialog dialog = new LoadingAdDialog(context);
            dialog.setCancelable(false);
            dialog.show();
            final Activity activity = context;
            // The Facebook placement id comes from AdConfig; the retry path and RetryLoadCallback
            // read the same getter.
            final InterstitialAd interstitial = new InterstitialAd(activity, appConfig.getFacebookInterstitialId());
            // These callbacks drive the rest of the flow. onError runs both for a Facebook failure
            // and, from onAdLoaded, for an invalidated ad.
            InterstitialAdListener listener2 = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    Log.d("RRRRR", "adError1");
                    // A non-null InterstitialAds.interstitialAd is a ready fallback, so it is
                    // shown directly instead of loading another.
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = InterstitialAds.interstitialAd;
                    if (interstitialLoader2 == null) {
                        // Facebook failed and no AdMob interstitial is cached: load one
                        Context context2 = activity;
                        Intrinsics.checkNotNullParameter(context2, "context");
                        // Mode 0 is Context.MODE_PRIVATE. The AdMob unit id comes from key
                        // Admob_Interstitial_Id1 of this preferences file.
                        SharedPreferences appSharedPref = context2.getSharedPreferences("USER PREFS", 0);
                        Intrinsics.checkNotNullExpressionValue(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)");
                        Intrinsics.checkNotNullExpressionValue(appSharedPref.edit(), "appSharedPref.edit()");
                        String adId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                        Intrinsics.checkNotNull(adId);
                        // Captured values are handed to RetryLoadCallback, which shows the new ad
                        // on load or falls back to another Facebook interstitial on failure.
                        Activity activityRef = activity;
                        LoadingAdDialog dialogRef = dialog;
                        InterstitialAds.AdClosedListener listenerRef = listener;
                        AdConfig configRef = appConfig;

                        // The load is asynchronous: onError returns before RetryLoadCallback runs,
                        // and the dialog stays up until that chain ends.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(context2, adId, adRequest, new RetryLoadCallback(activityRef, configRef, dialogRef, listenerRef));
                        // When AdMob is on and the flag is "1", the cache is also cleared and
                        // SdkBootstrap starts a further load with the same unit id, separate from
                        // the load just started.
                        if (StringsKt.equals(appConfig.getAdmobStatus(), "on", true)) {
                            if (StringsKt.equals(appConfig.getInterstitialFlag(), "1", true)) {
                                Activity context3 = activity;

                                Intrinsics.checkNotNullParameter(context3, "context");
                                InterstitialAds.interstitialAd = null;
                                SharedPreferences appSharedPref2 = context3.getSharedPreferences("USER PREFS", 0);
                                AdRequest.Builder builder2 = MultiCallbackHelper.wrapPreferences(appSharedPref2, "context.getSharedPreferences(USER_PREFS, 0)",
                                        "appSharedPref.edit()");
                                AdRequest adRequest2 = builder2.build();
                                String interstitialAdUnit = appSharedPref2.getString("Admob_Interstitial_Id1", "");
                                SdkBootstrap.loadInterstitial(interstitialAdUnit, context3, interstitialAdUnit, adRequest2);
                            }
                        }
                        return;
                    }
                    // Shows the cached ad over the activity. The callback attached next handles
                    // dismissal and show failure, and requests the next AdMob interstitial.
                    interstitialLoader2.show(activity);
                    // Re-reads the static field; checkNotNull throws if it became null in between.
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader3 = InterstitialAds.interstitialAd;
                    Intrinsics.checkNotNull(interstitialLoader3);
                    LoadingAdDialog dialogRef2 = dialog;
                    InterstitialAds.AdClosedListener listenerRef2 = listener;
                    AdConfig configRef2 = appConfig;
                    Activity activityRef2 = activity;
                    interstitialLoader3.setFullScreenContentCallback(new InterstitialCallback(activityRef2, configRef2, dialogRef2, listenerRef2));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    // Only an ad that reports itself loaded and not invalidated is shown; an
                    // invalidated ad is handled as a load error.
                    if (!interstitial.isAdLoaded()) {
                        // A loaded event for an ad that is not loaded does nothing, so the dialog
                        // stays up.
                        return;
                    }
                    if (interstitial.isAdInvalidated()) {
                        onError(ad, AdError.INTERNAL_ERROR);
                    } else {
                        interstitial.show();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    InterstitialAds.AdClosedListener adClosedListener = listener;
                    if (adClosedListener != null) {
                        adClosedListener.onAdClosed();
                    }
                    // Starts the cooldown: canShowAd stays false until DelayedReset(1) sets it
                    // true. The delay is AdUtils.toLong(appConfig) seconds turned into
                    // milliseconds, e.g. 30 becomes 30000 ms, posted on the calling thread's
                    // Looper.
                    AdConstants.canShowAd = false;
                    new Handler().postDelayed(new DelayedReset(1), AdUtils.toLong(appConfig) * 1000);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }
            };
            InterstitialAd interstitialAd = interstitial;
            // Starts the Facebook load with listener2 attached; the method returns at once and the
            // rest of the flow runs in listener2's callbacks.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener2).build());
        }

        /**
         * Same flow as loadInterstitial, but gated by the second interstitial flag and counted in
         * retryInterstitialCount. On error it always loads a fresh fallback through
         * RetryLoadCallback and never uses the cached InterstitialAds.interstitialAd.
         */
        public static void loadRetryInterstitial(Activity context, final InterstitialAds.AdClosedListener listener) {
            Intrinsics.checkNotNull(context);
            final AdConfig appConfig = new AdConfig(context);
            if (!StringsKt.equals(appConfig.getFacebookAdsStatus(), "on", true)) {
                listener.onAdClosed();
                return;
            }
            // A second flag other than "1", compared ignoring case, skips the ad and calls
            // listener.onAdClosed() right away.
            if (!StringsKt.equals(appConfig.getSecondInterstitialFlag(), "1", true)) {
                listener.onAdClosed();
                return;
            }
            AdConstants.retryInterstitialCount++;
            final LoadingAdDialog dialog = new LoadingAdDialog(context);
            dialog.setCancelable(false);
            dialog.show();
            final Activity activity = context;
            final InterstitialAd interstitial = new InterstitialAd(activity, appConfig.getFacebookInterstitialId());
            InterstitialAdListener listener2 = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    // The fallback reads the same AdMob unit key, Admob_Interstitial_Id1, as the
                    // first entry point.
                    Context context2 = activity;
                    Intrinsics.checkNotNullParameter(context2, "context");
                    SharedPreferences appSharedPref = context2.getSharedPreferences("USER PREFS", 0);
                    Intrinsics.checkNotNullExpressionValue(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)");
                    Intrinsics.checkNotNullExpressionValue(appSharedPref.edit(), "appSharedPref.edit()");
                    String adId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                    Intrinsics.checkNotNull(adId);
                    Activity activityRef = activity;
                    LoadingAdDialog dialogRef = dialog;
                    InterstitialAds.AdClosedListener listenerRef = listener;
                    AdConfig configRef = appConfig;

                    // RetryLoadCallback takes over from here. It shows the AdMob ad with
                    // InterstitialCloseCallbackV2 or, on failure, loads another Facebook
                    // interstitial through InterstitialListener.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(context2, adId, adRequest, new RetryLoadCallback(activityRef, configRef, dialogRef, listenerRef));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    if (!interstitial.isAdLoaded()) {
                        return;
                    }
                    if (interstitial.isAdInvalidated()) {
                        // An invalidated ad gets the same fallback as a failed load, so it still
                        // reaches the AdMob load in onError.
                        onError(ad, AdError.INTERNAL_ERROR);
                    } else {
                        // The dialog is left showing behind the ad and is dismissed in
                        // onInterstitialDismissed.
                        interstitial.show();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    InterstitialAds.AdClosedListener adClosedListener = listener;
                    if (adClosedListener != null) {
                        adClosedListener.onAdClosed();
                    }
                    AdConstants.canShowAd = false;
                    // DelayedReset(2) acts like DelayedReset(1): both set canShowAd to true after
                    // the configured delay in seconds.
                    new Handler().postDelayed(new DelayedReset(2), AdUtils.toLong(appConfig) * 1000);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }
            };
            InterstitialAd interstitialAd = interstitial;
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener2).build());
        }

    }
