package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

/**
 * k and m run identical steps. A change to one should be mirrored in the other.
 */
public final class FallbackAdCallback extends d.a_2 {

    public final LoadingDialog dialog;

    public final InterstitialAds.AdClosedListener listener;

    public final AdConfig config;

    public final Activity activity;

    @Override
    public void k() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener!=null){
            listener.onAdClosed();
        }
        // The SdkBootstrap launch runs only when both the admob status and the forward status
        // checks pass. It goes after the listener call, so the caller continues first.
        if (ro.i_2.m(config.getAdmobAdStatus(), "on", true)) {
            if (ro.i_2.m(config.getForwardAdStatus(), "1", true)) {
                Intrinsics.checkNotNullParameter(activity,"context");
                // Clears the shared cached interstitial so the next error path loads a new one
                // instead of reusing it.
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                SharedPreferences.Editor edit = appSharedPref.edit();
                Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                o8.f_2 adRequest=new o8.f_2(new o8.f_2.a_2());
                String adMobUrl = appSharedPref.getString("Admob_Interstitial_Id1","");
                SdkBootstrap.launchWithCallback(adMobUrl, activity, adMobUrl, adRequest);


            }else {
                if (listener!=null) {
                    listener.onAdClosed();
                }
            }
        }
        // The cooldown starts on every path through this method, including when admob is off.
        AdCounter.canShowAd = false;
        new Handler().postDelayed(() -> AdCounter.canShowAd = true, AdUtils.toLong(config) * 1000);
    }
    @Override
    public void m(o8.b_2 adError) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener!=null){
            listener.onAdClosed();
        }
        if (ro.i_2.m(config.getAdmobAdStatus(), "on", true)) {
            if (ro.i_2.m(config.getForwardAdStatus(), "1", true)) {
                Intrinsics.checkNotNullParameter(activity,"context");
                InterstitialAds.interstitialAd = null;
                SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                SharedPreferences.Editor edit = appSharedPref.edit();
                Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                o8.f_2 adRequest=new o8.f_2(new o8.f_2.a_2());
                String adMobUrl = appSharedPref.getString("Admob_Interstitial_Id1","");
                SdkBootstrap.launchWithCallback(adMobUrl, activity, adMobUrl, adRequest);


            }else {
                if (listener!=null) {
                    listener.onAdClosed();
                }
            }
        }
        AdCounter.canShowAd = false;
        new Handler().postDelayed(() -> AdCounter.canShowAd = true, AdUtils.toLong(config) * 1000);
    }


    @Override
    public void n() {

    }

    @Override
    public void p() {

    }

    public FallbackAdCallback(Activity activity, AdConfig adConfig, LoadingDialog loadingDialog, InterstitialAds.AdClosedListener adClosedListener){
        this.dialog = loadingDialog;
        this.listener = adClosedListener;
        this.config = adConfig;
        this.activity = activity;
    }

}
