package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

/**
 * Callback for the ad taken from InterstitialAds in showInterstitialAd. After closing, it may
 * chain the FallbackInterstitials load.
 */
public final class InterstitialCloseCallback extends d.a_2 {

    public final Activity activity;
    public final LoadingAdDialog dialog;
    public final InterstitialAds.AdClosedListener listener;
    public final AdConfig config;

    @Override
    public final void k() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The listener is notified first on every path, before any fallback decision.
        if (listener != null) {
            listener.onAdClosed();
        }
        if (ro.i_2.m(config.getFallbackStatus(), "on", true)) {
            if (ro.i_2.m(config.getShowFlag(), "1", true)) {
                // The used ad is dropped before the fallback load starts.
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                o8.f_2.a_2 adRequestBuilder = AdRequestFactory.newBuilder(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                        "appSharedPref.edit()");
                o8.f_2 adRequest = new o8.f_2(adRequestBuilder);
                // The same key supplies both unit-id arguments. A missing key gives "".
                String ad_UnitId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                FallbackInterstitials.loadWithFallback(ad_UnitId, activity, ad_UnitId, adRequest);
            } else if (listener != null) {
                listener.onAdClosed();
            }
        }
        // adShowing clears on every path, even while a fallback load is still pending.
        AdConstants.adShowing = false;
        // Runs toLong(config) seconds later, e.g. 3 gives 3000 ms.
        new Handler().postDelayed(new AdFlagEnableTaskA(2), AdUtils.toLong(config) * 1000);
    }

    @Override
    public final void m(o8.b_2 adError) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        if (ro.i_2.m(config.getFallbackStatus(), "on", true)) {
            if (ro.i_2.m(config.getShowFlag(), "1", true)) {
                // The used ad is dropped before the fallback load starts.
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                o8.f_2.a_2 adRequestBuilder = AdRequestFactory.newBuilder(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                        "appSharedPref.edit()");
                o8.f_2 adRequest = new o8.f_2(adRequestBuilder);
                String ad_UnitId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                FallbackInterstitials.loadWithFallback(ad_UnitId, activity, ad_UnitId, adRequest);
            } else if (listener != null) {
                listener.onAdClosed();
            }
        }
        // adShowing clears on every path, even while a fallback load is still pending.
        AdConstants.adShowing = false;
        new Handler().postDelayed(new AdFlagEnableTaskB(2), AdUtils.toLong(config) * 1000);
    }

    @Override
    public final void n() {}

    @Override
    public final void p() {}

    public InterstitialCloseCallback(Activity activity, AdConfig config, LoadingAdDialog loadingAdDialog, InterstitialAds.AdClosedListener adClosedListener) {
        this.dialog = loadingAdDialog;
        this.listener = adClosedListener;
        this.config = config;
        this.activity = activity;
    }
}
