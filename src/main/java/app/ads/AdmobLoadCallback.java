package app.ads;

import android.app.Activity;
import android.os.Handler;

import fallback.FallbackAds;

/**
 * Callback for the admob load started from the Facebook error path. It writes
 * InterstitialAdHelper.interstitialAd, not InterstitialAds.interstitialAd.
 */
public final class AdmobLoadCallback extends a9.b_2 {
    public final Activity activity;

    public final LoadingDialog dialog;

    public final InterstitialAds.AdClosedListener listener;

    public final AdConfig config;

    @Override
    public void l(o8.k_2 adError) {
        // l clears the helper's cached ad, closes the dialog, passes the listener to FallbackAds
        // and starts the same cooldown as the other paths.
        InterstitialAdHelper.interstitialAd = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        FallbackAds.showInterstitial(activity,listener);
        AdCounter.canShowAd = false;
        new Handler().postDelayed(() -> AdCounter.canShowAd = true, AdUtils.toLong(config) * 1000);
    }

    public AdmobLoadCallback(Activity activity, AdConfig adConfig, LoadingDialog loadingDialog, InterstitialAds.AdClosedListener adsClosedListener){
        this.activity = activity;
        this.dialog = loadingDialog;
        this.listener = adsClosedListener;
        this.config = adConfig;
    }

    @Override
    public void o(Object obj) {
        // The field is set before use. Both calls below go through the stored reference, and the
        // cast fails if the object is not an a9.a_2.
        InterstitialAdHelper.interstitialAd = (a9.a_2) obj;
        InterstitialAdHelper.interstitialAd.e(activity);
        InterstitialAdHelper.interstitialAd.c(new DismissAdCallback(dialog,listener,config));
    }
}
