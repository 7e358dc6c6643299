/*
 * Decides whether and which interstitial to show on back and forward navigation, and loads
 * Audience Network interstitials with admob fallbacks. The show methods read settings through a
 * new AdConfig on each call. They gate on either a counter interval or the shared canShowAd
 * cooldown, then route by ad type to other loaders, handing the listener on. The load methods put
 * up a loading dialog, load an Audience Network ad, and on error fall back to a cached or freshly
 * loaded admob ad. Paths that show nothing call the listener's onAdClosed directly, so the caller
 * can continue.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAds {

    /**
     * Shared admob ad cache: filled by InterstitialLoadCallback, read in loadInterstitial's error
     * path, and cleared by FallbackAdCallback and by that path before preloading.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /** The loading dialog of retryInterstitial; RetryInterstitialListener dismisses it. */
    public LoadingAdDialog loadingDialog;

    /**
     * Entry point for back navigation. With back status "1" and the interval switch "on", an ad is
     * due only when backCounter is a multiple of the back interval; with the switch off, an ad is
     * due only while canShowAd is true. A due ad is routed by ad type. Any path that neither
     * returns nor hands the listener on falls through to the final onAdClosed.
     */
    public static void showInterstitial(Activity activity, AdClosedListener adsClosedListener){
        Intrinsics.checkNotNull(activity);
        AdConfig adConfig= new AdConfig(activity);
        if (kotlin.text.StringsKt.equals(adConfig.getBackAdStatus(),"1",true)){
            if (kotlin.text.StringsKt.equals(adConfig.prefs.getString(adConfig.keyInterBackEnabled,""),"on",true)){
                String intervalText=adConfig.prefs.getString(adConfig.keyBackInterval,"");
                Intrinsics.checkNotNull(intervalText);
                // The interval must parse as an int, because parseInt throws on an empty or
                // non-numeric value. A value of 0 skips all ads here and avoids a modulo by zero.
                if (Integer.parseInt(intervalText)!=0){
                    // With interval 3 and backCounter 1, 1 % 3 is 1, so the counter becomes 2 and
                    // nothing shows; at 3 the remainder is 0 and an ad is routed. This method
                    // increments the counter only on skipped calls.
                    if (AdConstants.backCounter % Integer.parseInt(adConfig.prefs.getString(adConfig.keyBackInterval,""))!=0){
                        AdConstants.backCounter++;

                    }else{
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"Normal",true)){
                            InterstitialHelper.showInterstitialAd(activity, adsClosedListener);
                            return;
                        }
                        // ALT switches between two sources: altCounter 1 becomes 2 and shows the
                        // backup ad, and 2 resets to 1 and shows the primary, so consecutive due
                        // calls alternate.
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"ALT",true)){
                            if (AdConstants.altCounter==2){
                                AdConstants.altCounter=1;
                                InterstitialHelper.showInterstitialAd(activity, adsClosedListener);

                            }else{
                                AdConstants.altCounter++;
                                InterstitialAdHelper.showBackupInterstitialAd(activity, adsClosedListener);
                            }
                            return;

                        }
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"fb",true)){
                            FbAdLoader.loadRetryInterstitial(activity, adsClosedListener);
                            return;
                        }
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"multiple",true)){
                            InterstitialLoader.loadAndShowAlternate(activity, adsClosedListener);
                            return;
                        }
                        // Unrecognised ad types end the flow with the listener at once; only "url"
                        // goes on to the preference check.
                        if (!kotlin.text.StringsKt.equals(adConfig.getAdType(),"url",true)) {
                            adsClosedListener.onAdClosed();
                            return;
                        }
                        SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                        Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                        SharedPreferences.Editor edit = appSharedPref.edit();
                        Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                        // For "url", both flags must match, ignoring case. The listener is
                        // notified before the countdown timer starts, and if either flag differs,
                        // control drops to the final onAdClosed.
                        if (kotlin.text.StringsKt.equals(appSharedPref.getString("Ad_Status", ""), "on", true) && kotlin.text.StringsKt.equals(appSharedPref.getString("InterBack_AdStatus", ""), "1", true)) {
                            adsClosedListener.onAdClosed();
                            AdConstants.showClickBackCountDownTimer(activity);
                            return;
                        }
                    }
                }
            }else {
                // Without the interval switch, canShowAd is the only gate; it is false during the
                // cooldown that the dismiss and failure callbacks start.
                if (AdConstants.canShowAd){
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"Normal",true)){
                        InterstitialHelper.showInterstitialAd(activity, adsClosedListener);
                        return;
                    }
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"ALT",true)){
                        if (AdConstants.altCounter==2){
                            AdConstants.altCounter=1;
                            InterstitialHelper.showInterstitialAd(activity, adsClosedListener);

                        }else{
                            AdConstants.altCounter++;
                            InterstitialAdHelper.showBackupInterstitialAd(activity, adsClosedListener);
                        }
                        return;

                    }
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"fb",true)){
                        FbAdLoader.loadRetryInterstitial(activity, adsClosedListener);
                        return;
                    }
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"multiple",true)){
                        InterstitialLoader.loadAndShowAlternate(activity, adsClosedListener);
                        return;
                    }
                    if (!kotlin.text.StringsKt.equals(adConfig.getAdType(),"url",true)) {
                        adsClosedListener.onAdClosed();
                        return;
                    }
                    SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                    Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                    SharedPreferences.Editor edit = appSharedPref.edit();
                    Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                    if (kotlin.text.StringsKt.equals(appSharedPref.getString("Ad_Status", ""), "on", true) && kotlin.text.StringsKt.equals(appSharedPref.getString("InterBack_AdStatus", ""), "1", true)) {
                        adsClosedListener.onAdClosed();
                        AdConstants.showClickBackCountDownTimer(activity);
                        return;
                    }
                }
            }

        }
        // Reached whenever no ad was routed: a skipped interval, a zero interval, a closed
        // cooldown, an off back status or an unmatched "url" check.
        adsClosedListener.onAdClosed();
    }

    /**
     * Back-side load of an Audience Network interstitial, done only when its status is "on" and
     * the back status is "1"; otherwise the listener is called at once. backCounter rises on every
     * load, and the dialog is made non-cancelable so it stays up until a callback dismisses it.
     */
    public static void loadInterstitial(Activity activity, AdClosedListener adsClosedListener){
        Intrinsics.checkNotNull(activity);
        AdConfig adConfig = new AdConfig(activity);
        if (kotlin.text.StringsKt.equals(adConfig.getFbAdStatus(),"on",true)){
            if (kotlin.text.StringsKt.equals(adConfig.getBackAdStatus(),"1",true)) {
                AdConstants.backCounter++;
                LoadingAdDialog loadingDialog = new LoadingAdDialog(activity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                // A missing placement key yields an empty id.
                InterstitialAd interstitialAd = new InterstitialAd(activity, adConfig.prefs.getString(adConfig.keyInterstitialId, ""));
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Intrinsics.checkNotNullParameter(ad,"ad");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Intrinsics.checkNotNullParameter(ad,"ad");
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (adsClosedListener!=null){
                            adsClosedListener.onAdClosed();
                        }
                        // Cooldown: canShowAd stays false for toLong(adConfig) seconds, so 10
                        // gives 10000 ms. This blocks the canShowAd-gated paths of both show
                        // methods.
                        AdConstants.canShowAd = false;
                        new Handler().postDelayed(() -> AdConstants.canShowAd=true, AdUtils.toLong(adConfig) * 1000);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Intrinsics.checkNotNullParameter(ad,"ad");
                        Intrinsics.checkNotNullParameter(adError,"adError");
                        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        // Falls back to the admob interstitial, loading it first when none is cached
                        if (InterstitialAds.interstitialAd==null) {
                            String admobId = adConfig.prefs.getString(adConfig.keyAdmobId, "");
                            Intrinsics.checkNotNull(admobId);
                            // AdmobLoadCallback shows the ad when it arrives and closes the dialog
                            // if the load fails. This load starts before the preload check below.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, admobId, adRequest, new AdmobLoadCallback(activity, adConfig, loadingDialog, adsClosedListener));
                            if (kotlin.text.StringsKt.equals(adConfig.getAdmobAdStatus(), "on", true)) {
                                // When admob is "on" and forward is "1", a second load also starts
                                // through SdkBootstrap, with Admob_Interstitial_Id1 as both the
                                // first and the third argument.
                                if (kotlin.text.StringsKt.equals(adConfig.getForwardAdStatus(), "1", true)) {
                                    Intrinsics.checkNotNullParameter(activity,"context");
                                    InterstitialAds.interstitialAd = null;
                                    SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                                    Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                                    SharedPreferences.Editor edit = appSharedPref.edit();
                                    Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                                    com.google.android.gms.ads.AdRequest adRequest1=new com.google.android.gms.ads.AdRequest.Builder().build();
                                    String adMobUrl = appSharedPref.getString("Admob_Interstitial_Id1","");
                                    SdkBootstrap.loadInterstitial(adMobUrl, activity, adMobUrl, adRequest1);


                                }
                            }
                        }else {
                            // A cached ad is shown right away, and FallbackAdCallback takes over
                            // the dialog and the listener.
                            InterstitialAds.interstitialAd.show(activity);
                            InterstitialAds.interstitialAd.setFullScreenContentCallback(new FallbackAdCallback(activity,adConfig,loadingDialog,adsClosedListener));
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Intrinsics.checkNotNullParameter(ad,"ad");
                        // If the ad is not loaded, this returns without showing it, and the loading
                        // dialog is left as is. An invalidated ad is handled as a load error.
                        if (!interstitialAd.isAdLoaded()) {
                            return;
                        }
                        if (interstitialAd.isAdInvalidated()) {
                            onError(ad, AdError.INTERNAL_ERROR);
                            return;
                        }
                        interstitialAd.show();
                    }



                    @Override
                    public void onAdClicked(Ad ad) {
                        Intrinsics.checkNotNullParameter(ad,"ad");

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Intrinsics.checkNotNullParameter(ad,"ad");

                    }


                };

                // The listener travels in the load config and must be attached before loadAd,
                // which starts the asynchronous load.
                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build();
                interstitialAd.loadAd(loadAdConfig);
            }else {
                adsClosedListener.onAdClosed();

            }
        }else {
            adsClosedListener.onAdClosed();
        }
    }



    /**
     * Forward counterpart of showInterstitial. It uses forwardCounter, the forward interval and a
     * different set of loaders, but the same interval-switch key. For example, with interval 2 and
     * forwardCounter 1 the remainder is 1, so the counter becomes 2, and the next call gets
     * remainder 0 and routes an ad.
     */
    public static void showForwardInterstitial(Activity activity, AdClosedListener adsClosedListener){
        Intrinsics.checkNotNull(activity);
        AdConfig adConfig= new AdConfig(activity);
        if (kotlin.text.StringsKt.equals(adConfig.getForwardAdStatus(),"1",true)){
            if (kotlin.text.StringsKt.equals(adConfig.prefs.getString(adConfig.keyInterBackEnabled,""),"on",true)){
                String intervalText=adConfig.prefs.getString(adConfig.keyForwardInterval,"");
                Intrinsics.checkNotNull(intervalText);
                if (Integer.parseInt(intervalText)!=0){
                    if (AdConstants.forwardCounter % Integer.parseInt(adConfig.prefs.getString(adConfig.keyForwardInterval,""))!=0){
                        AdConstants.forwardCounter++;

                    }else{
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"Normal",true)){
                            InterstitialHelper.showInterstitialAdSecondary(activity, adsClosedListener);
                            return;
                        }

                        // altCounter 2 resets to 1 and uses the secondary helper; any other value
                        // is incremented and InterstitialAdHelper is used. The counter is shared
                        // with the back path, so back and forward calls advance the same
                        // alternation.
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"ALT",true)){
                            if (AdConstants.altCounter==2){
                                AdConstants.altCounter=1;
                                InterstitialHelper.showInterstitialAdSecondary(activity, adsClosedListener);

                            }else{
                                AdConstants.altCounter++;
                                InterstitialAdHelper.showInterstitialAd(activity, adsClosedListener);
                            }
                            return;

                        }
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"fb",true)){
                            FbAdLoader.loadInterstitial(activity, adsClosedListener);
                            return;
                        }
                        if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"multiple",true)){
                            InterstitialLoader.loadAndShow(activity, adsClosedListener);
                            return;
                        }
                        if (!kotlin.text.StringsKt.equals(adConfig.getAdType(),"url",true)) {
                            adsClosedListener.onAdClosed();
                            return;
                        }
                        SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                        Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                        SharedPreferences.Editor edit = appSharedPref.edit();
                        Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                        // In this interval branch only Ad_Status is checked for "url"; the
                        // cooldown branch below also requires InterForward_AdStatus to be "1".
                        if (kotlin.text.StringsKt.equals(appSharedPref.getString("Ad_Status", ""), "on", true)) {
                            adsClosedListener.onAdClosed();
                            AdConstants.showDownLoadForwardCountDownTimer(activity);
                            return;
                        }
                    }
                }
            }else {
                if (AdConstants.canShowAd){
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"Normal",true)){
                        InterstitialHelper.showInterstitialAdSecondary(activity, adsClosedListener);
                        return;
                    }
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"ALT",true)){
                        if (AdConstants.altCounter==2){
                            AdConstants.altCounter=1;
                            InterstitialHelper.showInterstitialAdSecondary(activity, adsClosedListener);

                        }else{
                            AdConstants.altCounter++;
                            InterstitialAdHelper.showInterstitialAd(activity, adsClosedListener);
                        }
                        return;

                    }
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"fb",true)){
                        FbAdLoader.loadInterstitial(activity, adsClosedListener);
                        return;
                    }
                    if (kotlin.text.StringsKt.equals(adConfig.getAdType(),"multiple",true)){
                        InterstitialLoader.loadAndShow(activity, adsClosedListener);
                        return;
                    }
                    if (!kotlin.text.StringsKt.equals(adConfig.getAdType(),"url",true)) {
                        adsClosedListener.onAdClosed();
                        return;
                    }
                    SharedPreferences appSharedPref = activity.getSharedPreferences("USER PREFS", 0);
                    Intrinsics.checkNotNullExpressionValue(appSharedPref,"context.getSharedPreferences(USER_PREFS, 0)");
                    SharedPreferences.Editor edit = appSharedPref.edit();
                    Intrinsics.checkNotNullExpressionValue(edit,"appSharedPref.edit()");
                    if (kotlin.text.StringsKt.equals(appSharedPref.getString("Ad_Status", ""), "on", true) && kotlin.text.StringsKt.equals(appSharedPref.getString("InterForward_AdStatus", ""), "1", true)) {
                        adsClosedListener.onAdClosed();
                        AdConstants.showDownLoadForwardCountDownTimer(activity);
                        return;
                    }
                }
            }
        }
        // Final fallback for every path that did not return.
        adsClosedListener.onAdClosed();
    }

    /**
     * Instance method, because the listener receives this InterstitialAds object. The else belongs
     * other than 1 goes straight on.
     */
    public void retryInterstitial(Activity activity, AdClosedListener adsClosedListener){
        // Forward-side load, gated on fb status "on" and forward status "1"; otherwise the
        // listener is called at once.
        Intrinsics.checkNotNull(activity);
        AdConfig adConfig= new AdConfig(activity);
        if (kotlin.text.StringsKt.equals(adConfig.getFbAdStatus(),"on",true)){
            if (kotlin.text.StringsKt.equals(adConfig.getForwardAdStatus(),"1",true)) {
                AdConstants.forwardCounter++;
                LoadingAdDialog loadingDialog = new LoadingAdDialog(activity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // Stored on this object so that RetryInterstitialListener can dismiss it when the
                // ad closes or the first load fails.
                this.loadingDialog = loadingDialog;

                InterstitialAd interstitialAd = new InterstitialAd(activity, adConfig.prefs.getString(adConfig.keyInterstitialId, ""));


                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                        .withAdListener(new RetryInterstitialListener(adsClosedListener, adConfig, this, activity, interstitialAd))
                        .build();
                interstitialAd.loadAd(loadAdConfig);

            }else {
                adsClosedListener.onAdClosed();
            }
        }else {
            adsClosedListener.onAdClosed();
        }
    }

    /**
     * Lets the caller continue after an ad flow, whether or not an ad was shown.
     */
    public interface AdClosedListener {
        void onAdClosed();

    }





}
