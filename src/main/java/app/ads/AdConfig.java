/*
 * Hands out ad and screen settings stored as strings in the private "USER PREFS" preferences file.
 * Every getter passes one fixed key to get, so a missing value comes back as "" and never as null;
 * getAdDelaySeconds alone turns that into "0". Many getters are aliases that read the same key, so
 * they always agree. The public string fields name the keys, and several are repeated under a
 * second name. Nothing in this class writes to the file.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote ad settings, stored by the splash in SharedPreferences "USER PREFS". Each getter
 * answers "" when a value is missing.
 */
public final class AdConfig {

    public final Context context;
    /**
     * The one preferences object; preferences and sharedPreferences below are this same instance
     * under other names.
     */
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    /**
     * A single Editor made at construction and shared by any caller; changes written through it
     * reach the file only after apply or commit.
     */
    public final SharedPreferences.Editor editor;

    /**
     * Key names for the preferences file. The getters below pass their own literal strings rather
     * than these fields, so changing a field's value alters no getter.
     */
    public final String updateDialog = "Update_Dialog";
    public final String adStatus = "Ad_Status";
    public final String adStyle = "Ad_Style";
    public final String adPreload = "Ad_Preload";
    public final String adTypeSplash = "Ad_Type_Splash";
    public final String adClick = "Ad_Click";
    public final String appScreen = "AppScreen";
    public final String appExtraScreen = "AppExtraScreen";
    public final String nativeAdStatus = "NativeAd_Status";
    public final String bannerAdStatus = "BannerAd_Status";
    public final String interForwardAdStatus = "InterForward_AdStatus";
    public final String adInterForwardClick = "Ad_InterForwardClick";
    public final String interBackAdStatus = "InterBack_AdStatus";
    public final String adInterReturnBackClick = "Ad_InterReturnBackClick";
    public final String adIntervalTimer = "Ad_Interval_Timer";
    public final String extraScreenNativeFbAds = "ExtraScreenNativeFbAds";
    public final String extraScreenFbNativeId = "ExtraScreenFB_NativeID";
    public final String extraScreenFbNativeId1 = "ExtraScreenFB_NativeID1";
    public final String extraScreenInterFbAds = "ExtraScreenInterFbAds";
    public final String extraScreenFbInterId = "ExtraScreenFB_InterID";
    public final String extraScreenFbInterId1 = "ExtraScreenFB_InterID1";
    public final String mainScreenNativeStatus = "MainScreen_Native_Status";
    public final String mainScreenRating = "MainScreenRating";
    public final String mainScreenBannerStatus = "MainScreen_Banner_Status";
    public final String introInterStatus = "Intro_Inter_Status";
    public final String introNativeStatus = "Intro_Native_Status";
    public final String introBannerStatus = "Intro_Banner_Status";
    public final String privacyInterStatus = "Privacy_Inter_Status";
    public final String privacyNativeStatus = "Privacy_Native_Status";
    public final String privacyBannerStatus = "Privacy_Banner_Status";
    public final String adBigNativeAnimation = "AdBigNativeAnimation";
    public final String adSmallNativeAnimation = "AdSmallNativeAnimation";
    public final String adBannerAnimation = "AdBannerAnimation";
    public final String exitScreen = "ExitScreen";
    public final String exitDialogAdsStatus = "Exit_Dialog_Ads_Status";
    public final String exitMoreAppDialog = "ExitMoreAppDialog";
    public final String ratingDialogCount = "RatingDialog_Count";
    public final String moreAppsBtn = "MoreAppsBtn";
    public final String moreAppsFilesLink = "MoreAppsFilesLink";
    public final String moreAppsAccountLink = "MoreAppsAccountLink";
    public final String feedbackEmail = "FeedbackEmail";
    public final String adPrivacyPolicy = "Ad_PrivacyPolicy";
    public final String adBtnColor = "Ad_Btn_color";
    public final String adBgColor = "Ad_BG_color";
    public final String adBgSmallColor = "Ad_BG_small_color";
    public final String adMobAppOpenAdId = "Splash_OpenApp_Id";
    public final String adMobAppOpenAdId1 = "Admob_OpenApp_Id1";
    public final String adMobAppOpenAdId2 = "Admob_OpenApp_Id2";
    public final String adMobAppOpenAdId3 = "Admob_OpenApp_Id3";
    public final String admobSplashInterAdId = "Admob_Splash_interAdID";
    public final String adMobRewardedVideoAdId = "AdMob_RewardedVideoAdID";
    public final String adMobInterAdId = "Admob_Interstitial_Id1";
    public final String adMobInterAdId2 = "Admob_Interstitial_Id2";
    public final String adMobInterAdId3 = "Admob_Interstitial_Id3";
    public final String adMobNativeAdId = "AdMob_NativeAdID";
    public final String adMobNativeAdId2 = "AdMob_NativeAdID_2";
    public final String adMobNativeAdId3 = "AdMob_NativeAdID_3";
    public final String admobAdaptiveBannerId = "Admob_AdaptiveBanner_Id";
    public final String adMobBannerAdId = "AdMob_BannerAdID";
    public final String adMobBannerAdId2 = "AdMob_BannerAdID_2";
    public final String adMobBannerAdId3 = "AdMob_BannerAdID_3";
    public final String fbInterId = "FB_InterID";
    public final String fbNativeId = "FB_NativeID";
    public final String fbBannerId = "FB_BannerID";
    public final String qurekaName = "Qureka_Name";
    public final String qurekaUrl = "Qureka_URL";
    public final String qurekaSlider = "Qureka_Slider";
    /**
     * From here on, each field repeats a key declared above. For example, keyInterstitialId and
     * keyInterstitialIdRetry both hold the value of fbInterId, and stepKey and introModeKey both
     * hold "AppScreen".
     */
    public final String adTypeKey = "Ad_Type_Splash";
    public final String interstitialKey = "Admob_Splash_interAdID";
    public final String interstitialIdKey = "Admob_Interstitial_Id2";
    public final String keyAdmobId = "Admob_Interstitial_Id1";
    public final String keyInterstitialId = "FB_InterID";
    public final String keyInterstitialIdRetry = "FB_InterID";
    public final String keyInterBackEnabled = "Ad_Click";
    public final String keyBackInterval = "Ad_InterReturnBackClick";
    public final String keyForwardInterval = "Ad_InterForwardClick";
    public final String nativeAnimationKey = "AdBigNativeAnimation";
    public final String nativeBackgroundKey = "Ad_BG_color";
    public final String colorKey = "Ad_BG_color";
    public final String nativePlacementKey = "FB_NativeID";
    public final String moreAppsKey = "MoreAppsAccountLink";
    public final String keyRatingCount = "RatingDialog_Count";
    public final String keyAdaptiveUnitId = "Admob_AdaptiveBanner_Id";
    public final String bannerIdKey = "Admob_AdaptiveBanner_Id";
    public final String urlKey = "MoreAppsFilesLink";
    public final String stepKey = "AppScreen";
    public final String introModeKey = "AppScreen";
    public final String firstAdKey = "Intro_Inter_Status";
    public final String secondAdKey = "Privacy_Inter_Status";
    public final String nativeAdTypeKey = "ExtraScreenNativeFbAds";
    public final String moreAppKey = "MoreAppsBtn";
    public final String keyDirectExit = "ExitScreen";
    public final String keyRateLink = "MoreAppsAccountLink";
    public final String keyAdBack = "ExitMoreAppDialog";
    public final String keyExitNative = "Exit_Dialog_Ads_Status";
    public final String keyNativeCreate = "MainScreen_Native_Status";
    public final String keyNativeStart = "MainScreen_Banner_Status";
    public final String keyShareFirst = "MoreAppsBtn";
    public final String nativeAdKey = "Privacy_Native_Status";
    public final String bannerAdKey = "Privacy_Banner_Status";

    /**
     * Values are read from the file at call time, not cached; the constructor only opens the
     * preferences and creates the editor.
     */
    public AdConfig(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. The name must match the file the settings were saved to,
        // or every getter answers "".
        this.prefs = context.getSharedPreferences("USER PREFS", 0);
        this.preferences = prefs;
        this.sharedPreferences = prefs;
        // Creating the editor writes nothing; the file changes only when some caller commits
        // through it.
        this.editor = prefs.edit();
    }

    /**
     * Shared by every getter. A missing key yields the default "", and the null check keeps "" as
     * the floor even if getString hands back null.
     */
    private String get(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * Sixteen getters, from here through getFacebookAdsStatus, all read "Ad_Status" and so return
     * the same text. Names that sound boolean still give a String, so callers must compare its
     * text.
     */
    public String adsEnabled() {
        return get("Ad_Status");
    }

    public String getAdToggle() {
        return get("Ad_Status");
    }

    public String getAdStatus() {
        return get("Ad_Status");
    }

    public String getAdsStatus() {
        return get("Ad_Status");
    }

    public String adsStatus() {
        return get("Ad_Status");
    }

    public String remoteFlag() {
        return get("Ad_Status");
    }

    public String getInterstitialStatus() {
        return get("Ad_Status");
    }

    public String isInterstitialEnabled() {
        return get("Ad_Status");
    }

    public String getAdmobAdStatus() {
        return get("Ad_Status");
    }

    public String getAdmobStatus() {
        return get("Ad_Status");
    }

    public String getFallbackStatus() {
        return get("Ad_Status");
    }

    public String getReloadStatus() {
        return get("Ad_Status");
    }

    public String isRetryEnabled() {
        return get("Ad_Status");
    }

    public String interstitialEnabled() {
        return get("Ad_Status");
    }

    public String getFbAdStatus() {
        return get("Ad_Status");
    }

    public String getFacebookAdsStatus() {
        return get("Ad_Status");
    }

    /**
     * getAdType and adNetwork both read "Ad_Style"; they return "" when it was never saved.
     */
    public String getAdType() {
        return get("Ad_Style");
    }

    public String adNetwork() {
        return get("Ad_Style");
    }

    /**
     * getBackAdStatus, getBackupShowFlag, isInterstitialFlagSet and getSecondInterstitialFlag are
     * the same read of "InterBack_AdStatus".
     */
    public String getBackAdStatus() {
        return get("InterBack_AdStatus");
    }

    public String getBackupShowFlag() {
        return get("InterBack_AdStatus");
    }

    public String isInterstitialFlagSet() {
        return get("InterBack_AdStatus");
    }

    public String getSecondInterstitialFlag() {
        return get("InterBack_AdStatus");
    }

    /**
     * Five names, down to getInterstitialFlag, for one read of "InterForward_AdStatus".
     */
    public String getForwardAdStatus() {
        return get("InterForward_AdStatus");
    }

    public String getShowFlag() {
        return get("InterForward_AdStatus");
    }

    public String getReloadMode() {
        return get("InterForward_AdStatus");
    }

    public String isRetryFlagSet() {
        return get("InterForward_AdStatus");
    }

    public String getInterstitialFlag() {
        return get("InterForward_AdStatus");
    }

    /** Whole seconds as text; "0" when missing. */
    public String getAdDelaySeconds() {
        // The text is returned unparsed: "" becomes "0", while any other value, numeric or not,
        // passes through unchanged, so callers that parse it must handle bad input.
        String value = get("Ad_Interval_Timer");
        return value.isEmpty() ? "0" : value;
    }

    /**
     * Four names, through placementId, for the value stored under "FB_InterID".
     */
    public String getInterstitialId() {
        return get("FB_InterID");
    }

    public String getPlacementId() {
        return get("FB_InterID");
    }

    public String getFacebookInterstitialId() {
        return get("FB_InterID");
    }

    public String placementId() {
        return get("FB_InterID");
    }

    /**
     * preloadFlag and nativePreloadFlag both read "Ad_Preload".
     */
    public String preloadFlag() {
        return get("Ad_Preload");
    }

    public String nativePreloadFlag() {
        return get("Ad_Preload");
    }

    /**
     * Reads "AdMob_NativeAdID" alone; no getter reads the _2 or _3 native keys.
     */
    public String nativeAdId() {
        return get("AdMob_NativeAdID");
    }

    /**
     * Two names for "Ad_Btn_color". The text is handed back as stored, with no color parsing.
     */
    public String getButtonColor() {
        return get("Ad_Btn_color");
    }

    public String buttonColor() {
        return get("Ad_Btn_color");
    }

    /**
     * Three names for "Ad_BG_color", including getNativeBackgroundColor; the key
     * "Ad_BG_small_color" has no getter.
     */
    public String getBackgroundColor() {
        return get("Ad_BG_color");
    }

    public String backgroundColor() {
        return get("Ad_BG_color");
    }

    public String getNativeBackgroundColor() {
        return get("Ad_BG_color");
    }

    /**
     * getNativeAnimation and slideInAnimation both read "AdBigNativeAnimation"; the small and
     * banner animation keys have no getter.
     */
    public String getNativeAnimation() {
        return get("AdBigNativeAnimation");
    }

    public String slideInAnimation() {
        return get("AdBigNativeAnimation");
    }

    /**
     * The stored text is returned as is, and "" means no link was saved.
     */
    public String getPrivacyPolicyUrl() {
        return get("Ad_PrivacyPolicy");
    }

    /**
     * Six names for one read of "AppExtraScreen", not "AppScreen"; the two keys are separate
     * entries.
     */
    public String getSteps() {
        return get("AppExtraScreen");
    }

    public String getMode() {
        return get("AppExtraScreen");
    }

    public String getFlowMode() {
        return get("AppExtraScreen");
    }

    public String getFlowType() {
        return get("AppExtraScreen");
    }

    public String getScreenFlow() {
        return get("AppExtraScreen");
    }

    public String getBrowserFlags() {
        return get("AppExtraScreen");
    }

    /**
     * Five names, through getAdMode, for one read of "ExtraScreenInterFbAds".
     */
    public String getAdId() {
        return get("ExtraScreenInterFbAds");
    }

    public String getAdNetwork() {
        return get("ExtraScreenInterFbAds");
    }

    public String getInterstitialType() {
        return get("ExtraScreenInterFbAds");
    }

    public String getInterstitialMode() {
        return get("ExtraScreenInterFbAds");
    }

    public String getAdMode() {
        return get("ExtraScreenInterFbAds");
    }

    /**
     * Reads "MainScreenRating", and is the only getter for that key.
     */
    public String getInAppUpdate() {
        return get("MainScreenRating");
    }

    /**
     * Reads the first banner key only; the "_2" and "_3" banner keys have no getter.
     */
    public String getBannerAdId() {
        return get("AdMob_BannerAdID");
    }

    /**
     * Reads "Admob_AdaptiveBanner_Id", the same key that keyAdaptiveUnitId and bannerIdKey name.
     */
    public String getCollapsibleBannerId() {
        return get("Admob_AdaptiveBanner_Id");
    }
}
