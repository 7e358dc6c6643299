/*
 * Runs when a Google interstitial that was shown as a fallback closes or fails to show. In both
 * cases it closes the loading dialog, tells the listener the ad is closed and, if config allows,
 * starts loading another Google interstitial through SdkBootstrap. It then sets
 * AdConstants.canShowAd to false and posts a task that runs after a cooldown of
 * AdUtils.toLong(config) seconds. The shared InterstitialAds.interstitialAd slot is set to null
 * once the ad has shown, and again before each reload.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

public final class BackupInterstitialCloseCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final Activity activity;
    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener listener;
    public final AdConfig config;

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        // The reload needs both the fallback status "on" and the show flag "1". Both are compared
        // ignoring case, so "ON" also passes.
        if (kotlin.text.StringsKt.equals(config.getFallbackStatus(), "on", true)) {
            if (kotlin.text.StringsKt.equals(config.getShowFlag(), "1", true)) {
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = MultiCallbackHelper.wrapPreferences(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                        "appSharedPref.edit()");
                com.google.android.gms.ads.AdRequest adRequest = adRequestBuilder.build();
                String ad_UnitId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                // The unit id comes from the "USER PREFS" file under "Admob_Interstitial_Id1" and
                // is an empty string when that key is absent. SdkBootstrap receives the same id in
                // both id positions.
                SdkBootstrap.loadInterstitial(ad_UnitId, activity, ad_UnitId, adRequest);
            }
        }
        AdConstants.canShowAd = false;
        // The config value is in seconds, so it is multiplied by 1000 for postDelayed. For
        // example, a value of 30 gives 30000 ms before the queued task runs.
        new Handler().postDelayed(new BackgroundTask2(2), AdUtils.toLong(config) * 1000);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // A Google interstitial that failed to show is dropped from the slot so that later code
        // does not show it again.
        InterstitialAds.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        if (kotlin.text.StringsKt.equals(config.getFallbackStatus(), "on", true)) {
            if (kotlin.text.StringsKt.equals(config.getShowFlag(), "1", true)) {
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = MultiCallbackHelper.wrapPreferences(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                        "appSharedPref.edit()");
                com.google.android.gms.ads.AdRequest adRequest = adRequestBuilder.build();
                String ad_UnitId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                SdkBootstrap.loadInterstitial(ad_UnitId, activity, ad_UnitId, adRequest);
            }
        }
        AdConstants.canShowAd = false;
        new Handler().postDelayed(new DelayedSaveTask(2), AdUtils.toLong(config) * 1000);
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {
        // A Google interstitial can be shown only once, so the slot is set to null as soon as the
        // ad is on screen.
        InterstitialAds.interstitialAd = null;
    }

    public BackupInterstitialCloseCallback(Activity activity, AdConfig config, LoadingAdDialog loadingAdDialog, InterstitialAds.AdClosedListener adClosedListener) {
        this.dialog = loadingAdDialog;
        this.listener = adClosedListener;
        this.config = config;
        this.activity = activity;
    }
}
