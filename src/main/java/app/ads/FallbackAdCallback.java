/*
 * Full-screen callback for a cached admob interstitial that loadInterstitial shows after an
 * Audience Network ad fails. Whether the ad is dismissed or fails to show, it closes the loading
 * dialog, notifies the listener, may start loading the next admob interstitial, and starts the
 * cooldown that keeps canShowAd false until the delay ends. The shared cache is cleared once the
 * ad is showing, so the same ad is not shown twice.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

public final class FallbackAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final LoadingAdDialog dialog;

    public final InterstitialAds.AdClosedListener listener;

    public final AdConfig config;

    public final Activity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener!=null){
            listener.onAdClosed();
        }
        // The next ad is preloaded only when the admob status is "on" and the forward status is
        // "1", both compared ignoring case. The cache is cleared first, and the id read from
        // Admob_Interstitial_Id1, or an empty string when the key is absent, is passed as both the
        // first and the third argument.
        if (kotlin.text.StringsKt.equals(config.getAdmobAdStatus(), "on", true)) {
            if (kotlin.text.StringsKt.equals(config.getForwardAdStatus(), "1", true)) {
                Intrinsics.checkNotNullParameter(activity,"context");
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                SharedPreferences.Editor edit = appSharedPref.edit();
                Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                com.google.android.gms.ads.AdRequest adRequest=new com.google.android.gms.ads.AdRequest.Builder().build();
                String adMobUrl = appSharedPref.getString("Admob_Interstitial_Id1","");
                SdkBootstrap.loadInterstitial(adMobUrl, activity, adMobUrl, adRequest);


            }
        }
        AdConstants.canShowAd = false;
        // postDelayed takes milliseconds, so toLong(config) counts seconds: a value of 15 keeps
        // canShowAd false for 15000 ms.
        new Handler().postDelayed(() -> AdConstants.canShowAd = true, AdUtils.toLong(config) * 1000);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Clearing the cache here as well means a later fallback loads a fresh ad instead of
        // reusing one that could not be shown.
        InterstitialAds.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener!=null){
            listener.onAdClosed();
        }
        if (kotlin.text.StringsKt.equals(config.getAdmobAdStatus(), "on", true)) {
            if (kotlin.text.StringsKt.equals(config.getForwardAdStatus(), "1", true)) {
                Intrinsics.checkNotNullParameter(activity,"context");
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                SharedPreferences.Editor edit = appSharedPref.edit();
                Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                com.google.android.gms.ads.AdRequest adRequest=new com.google.android.gms.ads.AdRequest.Builder().build();
                String adMobUrl = appSharedPref.getString("Admob_Interstitial_Id1","");
                SdkBootstrap.loadInterstitial(adMobUrl, activity, adMobUrl, adRequest);


            }
        }
        AdConstants.canShowAd = false;
        new Handler().postDelayed(() -> AdConstants.canShowAd = true, AdUtils.toLong(config) * 1000);
    }


    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad is on screen, so loadInterstitial's error path will not show
        // this same ad again.
        InterstitialAds.interstitialAd = null;
    }

    public FallbackAdCallback(Activity activity, AdConfig adConfig, LoadingAdDialog loadingDialog, InterstitialAds.AdClosedListener adClosedListener){
        this.dialog = loadingDialog;
        this.listener = adClosedListener;
        this.config = adConfig;
        this.activity = activity;
    }

}
