/*
 * Copies a remote JSON configuration into shared preferences once a fetch task completes, then
 * decides where the splash screen goes next. On success it reads one string parameter from the
 * activity's remote config, parses it as a JSON object and writes each field under a preference
 * key from SplashActivity.prefs, committing after every write. The update check then runs on the
 * UI thread and either continues startup through SplashActivity's helpers or shows an update
 * dialog. A failed task or malformed JSON ends the flow without navigating.
 */
package app.splash;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    /**
     * Supplies the remote config instance and the appVersion used in the update check, and serves
     * as the context for the toast and the dialog.
     */
    public final SplashActivity activity;

    public ConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    // Called when the remote config fetch has finished; stores every value in the preferences.
    @Override
    public final void onComplete(Task<Boolean> task) {
        // Only success is checked; the task's Boolean result is never read, so whether it is true
        // or false does not change the outcome.
        if (task.isSuccessful() == true) {
            try {
                // The whole configuration arrives as a single string under CONFIG_KEY; if that
                // text is not a JSON object, the constructor below throws JSONException and
                // nothing is stored.
                String configValues = this.activity.remoteConfig.getString(SplashActivity.CONFIG_KEY);
                JSONObject firebase = new JSONObject(configValues);

                // Each getString throws JSONException when its key is absent, so writes stop at
                // the first missing key while those before it stay committed. JSON key lookup is
                // case-sensitive, so each spelling here must match the remote payload exactly.
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.updateDialog,
                    firebase.getString("Update_Dialog")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adStatus,
                    firebase.getString("Ad_Status")).commit();
                // commit() writes to storage synchronously on the calling thread, and its boolean
                // result is ignored; because it follows every putString, each value is persisted
                // before the next key is read.
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adStyle,
                    firebase.getString("Ad_Style")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adPreload,
                    firebase.getString("Ad_Preload")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adTypeSplash,
                    firebase.getString("Ad_Type_Splash")).commit();
                // For example, if "Ad_Click" were missing, the five preferences above would hold
                // new values, this one and every later one would keep whatever was stored before,
                // and the update check below would never run.
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adClick,
                    firebase.getString("Ad_Click")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.appScreen,
                    firebase.getString("AppScreen")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.appExtraScreen,
                    firebase.getString("AppExtraScreen")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.nativeAdStatus,
                    firebase.getString("NativeAd_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.bannerAdStatus,
                    firebase.getString("BannerAd_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.interForwardAdStatus,
                    firebase.getString("InterForward_AdStatus")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adInterForwardClick,
                    firebase.getString("Ad_InterForwardClick")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.interBackAdStatus,
                    firebase.getString("InterBack_AdStatus")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adInterReturnBackClick,
                    firebase.getString("Ad_InterReturnBackClick")).commit();
                // Values are stored as strings even when they look numeric: Android's
                // JSONObject.getString coerces non-string values, so a JSON value of 30 under this
                // key is saved as "30" and readers must parse it.
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adIntervalTimer,
                    firebase.getString("Ad_Interval_Timer")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.extraScreenNativeFbAds,
                    firebase.getString("ExtraScreenNativeFbAds")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.extraScreenFbNativeId,
                    firebase.getString("ExtraScreenFB_NativeID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.extraScreenFbNativeId1,
                    firebase.getString("ExtraScreenFB_NativeID1")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.extraScreenInterFbAds,
                    firebase.getString("ExtraScreenInterFbAds")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.extraScreenFbInterId,
                    firebase.getString("ExtraScreenFB_InterID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.extraScreenFbInterId1,
                    firebase.getString("ExtraScreenFB_InterID1")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.mainScreenNativeStatus,
                    firebase.getString("MainScreen_Native_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.mainScreenRating,
                    firebase.getString("MainScreenRating")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.mainScreenBannerStatus,
                    firebase.getString("MainScreen_Banner_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.introInterStatus,
                    firebase.getString("Intro_Inter_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.introNativeStatus,
                    firebase.getString("Intro_Native_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.introBannerStatus,
                    firebase.getString("Intro_Banner_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.privacyInterStatus,
                    firebase.getString("Privacy_Inter_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.privacyNativeStatus,
                    firebase.getString("Privacy_Native_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.privacyBannerStatus,
                    firebase.getString("Privacy_Banner_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adBigNativeAnimation,
                    firebase.getString("AdBigNativeAnimation")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adSmallNativeAnimation,
                    firebase.getString("AdSmallNativeAnimation")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adBannerAnimation,
                    firebase.getString("AdBannerAnimation")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.exitScreen,
                    firebase.getString("ExitScreen")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.exitDialogAdsStatus,
                    firebase.getString("Exit_Dialog_Ads_Status")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.exitMoreAppDialog,
                    firebase.getString("ExitMoreAppDialog")).commit();
                // The same coercion applies here; a JSON 3 or true is stored as "3" or "true".
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.ratingDialogCount,
                    firebase.getString("RatingDialog_Count")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.moreAppsBtn,
                    firebase.getString("MoreAppsBtn")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.moreAppsFilesLink,
                    firebase.getString("MoreAppsFilesLink")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.moreAppsAccountLink,
                    firebase.getString("MoreAppsAccountLink")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.feedbackEmail,
                    firebase.getString("FeedbackEmail")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adPrivacyPolicy,
                    firebase.getString("Ad_PrivacyPolicy")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adBtnColor,
                    firebase.getString("Ad_Btn_color")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adBgColor,
                    firebase.getString("Ad_BG_color")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adBgSmallColor,
                    firebase.getString("Ad_BG_small_color")).commit();
                // The numbered variants are separate JSON keys and separate preferences, and each
                // one must be present or the chain stops at that lookup.
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobAppOpenAdId,
                    firebase.getString("AdMob_AppOpenAdID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobAppOpenAdId1,
                    firebase.getString("AdMob_AppOpenAdID_1")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobAppOpenAdId2,
                    firebase.getString("AdMob_AppOpenAdID_2")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobAppOpenAdId3,
                    firebase.getString("AdMob_AppOpenAdID_3")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.admobSplashInterAdId,
                    firebase.getString("Admob_Splash_interAdID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobRewardedVideoAdId,
                    firebase.getString("AdMob_RewardedVideoAdID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobInterAdId,
                    firebase.getString("AdMob_InterAdID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobInterAdId2,
                    firebase.getString("AdMob_InterAdID_2")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobInterAdId3,
                    firebase.getString("AdMob_InterAdID_3")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobNativeAdId,
                    firebase.getString("AdMob_NativeAdID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobNativeAdId2,
                    firebase.getString("AdMob_NativeAdID_2")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobNativeAdId3,
                    firebase.getString("AdMob_NativeAdID_3")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.admobAdaptiveBannerId,
                    firebase.getString("Admob_AdaptiveBanner_Id")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobBannerAdId,
                    firebase.getString("AdMob_BannerAdID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobBannerAdId2,
                    firebase.getString("AdMob_BannerAdID_2")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.adMobBannerAdId3,
                    firebase.getString("AdMob_BannerAdID_3")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.fbInterId,
                    firebase.getString("FB_InterID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.fbNativeId,
                    firebase.getString("FB_NativeID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.fbBannerId,
                    firebase.getString("FB_BannerID")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.qurekaName,
                    firebase.getString("Qureka_Name")).commit();
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.qurekaUrl,
                    firebase.getString("Qureka_URL")).commit();
                // Last write; control reaches the update check only when every key above was
                // found.
                SplashActivity.prefs.editor.putString(SplashActivity.prefs.qurekaSlider,
                    firebase.getString("Qureka_Slider")).commit();

                // The decision touches views and starts navigation, so it is posted to the UI
                // thread; runOnUiThread runs it at once if the caller is already on that thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The value is read back from preferences rather than from the parsed
                        // JSON, so it is the one committed just above.
                        String value = SplashActivity.prefs.preferences.getString(SplashActivity.prefs.updateDialog, "");
                        // String.equals does no version ordering, so any difference from
                        // appVersion, higher or lower, leads to the update dialog instead of
                        // continuing.
                        if (value.equals(activity.appVersion)) {
                            // These three steps run in this order only on a match; none of them
                            // run when the dialog is shown instead.
                            SplashActivity.initNotifications(activity);
                            activity.enqueueStringRequest();
                            SplashActivity.navigateNext(activity);
                        } else {
                            // The link is built from this app's own package name, so the dialog
                            // points at the Play Store details page of whichever build is running.
                            String link = "https://play.google.com/store/apps/details?id="+activity.getPackageName();
                            activity.showUpdateDialog(activity, link);
                        }

                    }
                });
            } catch (JSONException e) {
                // Malformed JSON or a missing key ends here with only a log line: no toast, no
                // dialog and no navigation, so the splash screen stays where it is.
                Log.d("ERROR", "onComplete: " + e.getLocalizedMessage());
            }
        } else {
            // A failed fetch only shows a toast; stored preferences keep their earlier values and
            // this listener starts no navigation.
            Toast.makeText(activity, "Please Turn on Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
