/*
 * Shows an AdMob interstitial over an activity and calls the caller's AdClosedListener when it
 * ends. Each call reads three unit ids from the "USER PREFS" file and an AdConfig, and calls the
 * listener at once if interstitials are off. Otherwise it shows a ready ad held in
 * InterstitialAds.interstitialAd, or loads a new one by AdConstants.adIndex behind a loading
 * dialog and falls back to a Facebook interstitial if that load fails. Both methods share adIndex,
 * canShowAd and the two static ad fields, so calls to either advance the same rotation.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Ads loaded on the fresh-load path are kept here. The cached path reads
 * InterstitialAds.interstitialAd instead.
 */
public final class InterstitialLoader {
    /**
     * Set on each successful fresh load and cleared when that load fails; within this class it is
     * only used to show the ad and attach its callback right after loading.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public static void loadAndShow(Activity activity, InterstitialAds.AdClosedListener  adClosedListener  ) {

        LoadingAdDialog loadingAdDialog;
        com.google.android.gms.ads.AdRequest adRequest;
        List<String> adList;
        // Three slots match the indices 0 to 2 that adIndex is wrapped into; a missing key stores
        // an empty id.
        String[] adIds = new String[3];
        Objects.requireNonNull(activity);
        SharedPreferences prefs1 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs1, "context.getSharedPreferences(USER_PREFS, 0)");
        Intrinsics.checkNotNullExpressionValue(prefs1.edit(), "appSharedPref.edit()");
        adIds[0] = prefs1.getString("Admob_Interstitial_Id1", "");
        SharedPreferences prefs2 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs2, "context.getSharedPreferences(USER_PREFS, 0)");
        Intrinsics.checkNotNullExpressionValue(prefs2.edit(), "appSharedPref.edit()");
        adIds[1] = prefs2.getString("Admob_Interstitial_Id2", "");
        SharedPreferences prefs3 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs3, "context.getSharedPreferences(USER_PREFS, 0)");
        Intrinsics.checkNotNullExpressionValue(prefs3.edit(), "appSharedPref.edit()");
        adIds[2] = prefs3.getString("Admob_Interstitial_Id3", "");
        // Arrays.asList gives a fixed-size list backed by adIds, which is read below only by
        // index.
        adList = Arrays.asList(adIds);

        AdConfig adConfig = new AdConfig(activity);
        // The match ignores case, so "ON" or "On" enables ads; any other value goes straight to
        // the else branch.
        if ( kotlin.text.StringsKt.equals(adConfig.getInterstitialStatus() , "on" , true)) {
            // This count is taken once per enabled call before any ad exists, so a call whose
            // Facebook fallback shows raises showCountA by two in total.
            AdConstants.showCountA++;

            // adIndex is wrapped only here, before use, so it can rest at 3 between calls. With
            // adIndex 2, a successful load of Id3 raises it to 3, and the next call resets it to 0
            // and uses Id1.
            if (AdConstants.adIndex > 2) {
                AdConstants.adIndex = 0;
            }

            // The dialog is built on both paths but shown only before a fresh load; the close
            // handlers dismiss it only if it is showing.
            loadingAdDialog = new LoadingAdDialog(activity);
            loadingAdDialog.setCancelable(false);
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd cachedAd = InterstitialAds.interstitialAd;

            if (cachedAd != null) {

                // The callback is attached after show is called, and on the static field rather
                // than on the local copy.
                cachedAd.show(activity); // Try to show a cached ad first
                // Showing a cached ad advances the rotation too, although no id from adList was
                // used.
                AdConstants.adIndex++;
                InterstitialAds.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The reference is dropped once the ad shows, so a later call won't show
                        // the same ad again.
                        InterstitialAds.interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        if (loadingAdDialog.isShowing())
                            loadingAdDialog.dismiss();
                        if (adClosedListener != null)
                            adClosedListener.onAdClosed();
                        // A reload happens only when the reload status is "on" and the mode is
                        // "1", both case-insensitive. It clears the cached ad and preloads with
                        // Id1, whatever adIndex holds.
                        boolean reloadEnabled = kotlin.text.StringsKt.equals(adConfig.getReloadStatus(), "on", true);
                        if (reloadEnabled) {
                            boolean reloadFirstId = kotlin.text.StringsKt.equals(adConfig.getReloadMode(), "1", true);
                            if (reloadFirstId) {
                                Intrinsics.checkNotNullParameter(activity, "context");
                                InterstitialAds.interstitialAd = null;
                                SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                                // wrapPreferences receives the prefs and two label strings and
                                // returns the builder used for the preload request.
                                com.google.android.gms.ads.AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(prefs, "context.getSharedPreferences(USER_PREFS, 0)", "appSharedPref.edit()");
                                String defId = prefs.getString("Admob_Interstitial_Id1", "");

                                 SdkBootstrap.loadInterstitial(defId, activity, defId, builder.build());

                            }
                        }
                        // The cooldown clears canShowAd and posts a FlagSetterTask after the
                        // configured seconds times 1000; a setting of 0 posts it with no delay.
                        AdConstants.canShowAd = false;
                        new Handler().postDelayed(new FlagSetterTask(1), AdUtils.toLong(adConfig) * 1000);                            }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                        // A failed show clears the cached ad before anything else, so the failed
                        // ad is not offered again.
                        InterstitialAds.interstitialAd = null;

                        if (loadingAdDialog.isShowing())
                            loadingAdDialog.dismiss();
                        if (adClosedListener != null)
                            adClosedListener.onAdClosed();
                        // The reload rule is the same as on dismissal, so a failed show with mode
                        // "1" immediately starts a preload with Id1.
                        boolean reloadEnabled = kotlin.text.StringsKt.equals(adConfig.getReloadStatus(), "on", true);
                        if (reloadEnabled) {
                            boolean reloadFirstId = kotlin.text.StringsKt.equals( adConfig.getReloadMode() , "1" , true);
                            if (reloadFirstId) {
                                Intrinsics.checkNotNullParameter(activity, "context");
                                InterstitialAds.interstitialAd = null;
                                SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                                com.google.android.gms.ads.AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(prefs, "context.getSharedPreferences(USER_PREFS, 0)", "appSharedPref.edit()");
                                String defId = prefs.getString("Admob_Interstitial_Id1", "");

                                SdkBootstrap.loadInterstitial(defId, activity, defId, builder.build());


                            }
                        }

                        AdConstants.canShowAd = false;
                        // The cooldown matches the one on dismissal, but the posted task is a
                        // DelayedReset.
                        new Handler().postDelayed(new DelayedReset(1), AdUtils.toLong(adConfig) * 1000);

                    }
                });
                // Returning here skips the reload block after the if/else, so that block runs only
                // on the fresh-load path.
                return;
            } else {
                // The non-cancelable dialog stays up until a close or error handler of the loaded
                // AdMob ad, or of the Facebook fallback, dismisses it.
                loadingAdDialog.show();

                com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback callback = new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        InterstitialLoader.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                        InterstitialLoader.interstitialAd.show(activity);
                        // adIndex moves on only after a successful load, so an id that fails to
                        // load is tried again on the next call.
                        AdConstants.adIndex++;
                        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new FullscreenAdCloseCallback(loadingAdDialog, adClosedListener, adConfig));


                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        // If the AdMob load fails, the Facebook interstitial id from AdConfig is
                        // loaded instead, and InterstitialLoaderAListener takes over the dialog
                        // and the closed listener.
                        InterstitialLoader.interstitialAd = null;
                        String interstitialKey = adConfig.getFacebookInterstitialId();
                        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, interstitialKey);
                        // The listener also receives the Facebook ad itself, whose loaded and
                        // invalidated state it checks before showing.
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLoaderAListener(loadingAdDialog, adClosedListener, adConfig, activity, interstitialAd)).build());
                    }
                };


                // After the wrap above, adIndex is 0 to 2 here and picks Id1, Id2 or Id3; an unset
                // id is passed as an empty string.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adList.get(AdConstants.adIndex), adRequest, callback);


            }

            // Runs right after the load request, before the ad shows or fails. Mode "1" clears
            // InterstitialAds.interstitialAd and preloads with Id1; any other mode does nothing
            // more. With reload status off, nothing happens here either.
            boolean error = kotlin.text.StringsKt.equals(adConfig.getReloadStatus(), "on", true);
            if (error) {
                boolean interstitialReload = kotlin.text.StringsKt.equals(adConfig.getReloadMode(), "1", true);
                if (interstitialReload) {
                    // InterstitialAds.interstitialAd was already null when checked above on this
                    // path, so clearing it here matters only if something set it since.
                    InterstitialAds.interstitialAd = null;
                    SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                    com.google.android.gms.ads.AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(prefs, "context.getSharedPreferences(USER_PREFS, 0)", "appSharedPref.edit()");

                    String defId = prefs.getString("Admob_Interstitial_Id1", "");

                    SdkBootstrap.loadInterstitial(defId, activity, defId, builder.build());

                }
            }
        } else {
            // With interstitials off, the listener is called directly and, unlike on the ad paths,
            // without a null check, so a null listener throws NullPointerException here.
            adClosedListener.onAdClosed();
        }

    }


    /**
     * Same flow as loadAndShow, with these differences: it counts in showCountB, success closes
     * through BannerAdCloseCallback, the fallback uses InterstitialLoaderCListener.
     */
    public static void loadAndShowAlternate(Activity activity, InterstitialAds.AdClosedListener  adClosedListener  ) {

        LoadingAdDialog loadingAdDialog;
        com.google.android.gms.ads.AdRequest adRequest;
        List<String> adList;
        String[] adIds = new String[3];
        Objects.requireNonNull(activity);
        SharedPreferences prefs1 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs1, "context.getSharedPreferences(USER_PREFS, 0)");
        Intrinsics.checkNotNullExpressionValue(prefs1.edit(), "appSharedPref.edit()");
        adIds[0] = prefs1.getString("Admob_Interstitial_Id1", "");
        SharedPreferences prefs2 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs2, "context.getSharedPreferences(USER_PREFS, 0)");
        Intrinsics.checkNotNullExpressionValue(prefs2.edit(), "appSharedPref.edit()");
        adIds[1] = prefs2.getString("Admob_Interstitial_Id2", "");
        SharedPreferences prefs3 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs3, "context.getSharedPreferences(USER_PREFS, 0)");
        Intrinsics.checkNotNullExpressionValue(prefs3.edit(), "appSharedPref.edit()");
        adIds[2] = prefs3.getString("Admob_Interstitial_Id3", "");
        adList = Arrays.asList(adIds);




        AdConfig adConfig = new AdConfig(activity);
        if ( kotlin.text.StringsKt.equals(adConfig.getInterstitialStatus() , "on" , true)) {
            // This is counted in showCountB, which InterstitialLoaderCListener raises again when
            // its fallback ad shows.
            AdConstants.showCountB++;

            // adIndex is shared with loadAndShow, so calls to the two methods in turn walk one
            // rotation of the three ids.
            if (AdConstants.adIndex > 2) {
                AdConstants.adIndex = 0;
            }

            loadingAdDialog = new LoadingAdDialog(activity);
            loadingAdDialog.setCancelable(false);
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd cachedAd = InterstitialAds.interstitialAd;

            if (cachedAd != null) {

                cachedAd.show(activity); // Try to show a cached ad first
                AdConstants.adIndex++;
                InterstitialAds.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        InterstitialAds.interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        if (loadingAdDialog.isShowing())
                            loadingAdDialog.dismiss();
                        if (adClosedListener != null)
                            adClosedListener.onAdClosed();
                        boolean reloadEnabled = kotlin.text.StringsKt.equals(adConfig.getReloadStatus(), "on", true);
                        if (reloadEnabled) {
                            boolean reloadFirstId = kotlin.text.StringsKt.equals(adConfig.getReloadMode(), "1", true);
                            if (reloadFirstId) {
                                Intrinsics.checkNotNullParameter(activity, "context");
                                InterstitialAds.interstitialAd = null;
                                SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                                com.google.android.gms.ads.AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(prefs, "context.getSharedPreferences(USER_PREFS, 0)", "appSharedPref.edit()");
                                String defId = prefs.getString("Admob_Interstitial_Id1", "");

                                SdkBootstrap.loadInterstitial(defId, activity, defId, builder.build());

                            }
                        }
                        AdConstants.canShowAd = false;
                        // The cooldown on close posts an AdFlagEnableTaskB after the configured
                        // delay.
                        new Handler().postDelayed(new AdFlagEnableTaskB(1), AdUtils.toLong(adConfig) * 1000);                            }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                        InterstitialAds.interstitialAd = null;

                        if (loadingAdDialog.isShowing())
                            loadingAdDialog.dismiss();
                        if (adClosedListener != null)
                            adClosedListener.onAdClosed();
                        boolean reloadEnabled = kotlin.text.StringsKt.equals(adConfig.getReloadStatus(), "on", true);
                        if (reloadEnabled) {
                            boolean reloadFirstId = kotlin.text.StringsKt.equals( adConfig.getReloadMode() , "1" , true);
                            if (reloadFirstId) {
                                Intrinsics.checkNotNullParameter(activity, "context");
                                InterstitialAds.interstitialAd = null;
                                SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                                com.google.android.gms.ads.AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(prefs, "context.getSharedPreferences(USER_PREFS, 0)", "appSharedPref.edit()");
                                String defId = prefs.getString("Admob_Interstitial_Id1", "");

                                SdkBootstrap.loadInterstitial(defId, activity, defId, builder.build());


                            }
                        }

                        AdConstants.canShowAd = false;
                        // On a failed show the posted task is an SdkInitTask, not the task used on
                        // dismissal.
                        new Handler().postDelayed(new SdkInitTask(1), AdUtils.toLong(adConfig) * 1000);

                    }
                });
                // As in loadAndShow, this return keeps the cached path out of the reload block
                // below.
                return;
            } else {
                loadingAdDialog.show();

                com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback callback = new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        InterstitialLoader.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                        InterstitialLoader.interstitialAd.show(activity);
                        AdConstants.adIndex++;
                        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new BannerAdCloseCallback(loadingAdDialog, adClosedListener, adConfig));


                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        InterstitialLoader.interstitialAd = null;
                        String interstitialKey = adConfig.getFacebookInterstitialId();
                        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, interstitialKey);
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLoaderCListener(loadingAdDialog, adClosedListener, adConfig, activity, interstitialAd)).build());
                    }
                };


                // As in the first method, an id that fails to load stays selected, because adIndex
                // advances only in onAdLoaded.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adList.get(AdConstants.adIndex), adRequest, callback);


            }

            // This mirrors the block in loadAndShow: the preload with Id1 starts before the ad
            // requested above has loaded or failed.
            boolean error = kotlin.text.StringsKt.equals(adConfig.getReloadStatus(), "on", true);
            if (error) {
                boolean interstitialReload = kotlin.text.StringsKt.equals(adConfig.getReloadMode(), "1", true);
                if (interstitialReload) {
                    InterstitialAds.interstitialAd = null;
                    SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                    com.google.android.gms.ads.AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(prefs, "context.getSharedPreferences(USER_PREFS, 0)", "appSharedPref.edit()");

                    String defId = prefs.getString("Admob_Interstitial_Id1", "");

                    SdkBootstrap.loadInterstitial(defId, activity, defId, builder.build());

                }
            }
        } else {
            // As in loadAndShow, a null listener throws here when interstitials are off.
            adClosedListener.onAdClosed();
        }

    }


}
