/*
 * Launch screen that prepares shared preferences and the AdConfig, then branches on connectivity.
 * Online, it bumps the open counter, queues a Volley request for the item feed and starts a Remote
 * Config fetch whose completion goes to ConfigFetchListener. Offline, it shows a blocking retry
 * dialog instead. The static helpers navigateNext and showUpdateDialog take the activity as a
 * parameter and read the static prefs field set in onCreate, so onCreate must have run first.
 * navigateNext reads a step string and first-run flags to pick the next screen, and every screen
 * it picks is opened through AdLauncher.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdLauncher;
import app.ads.AdsApplication;
import app.ads.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import counter.OpenCounter;
import logging.LogLevel;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import notifications.NotificationManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.session.ContinuationAdapter;
import session.SdkSession;
import app.settings.StringHolder;
import app.splash.ConfigFetchListener;
import app.splash.InternetCheckClickListener;
import app.splash.OpenUrlClickListener;
import splash.SplashPrefs;
import app.splash.SplashResultConsumer;
import app.ui.callbacks.PrefsHelper;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_CountryActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_SocialMediaActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_StartBrowserActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_WatchActivity;

import java.util.ArrayList;

public class SplashActivity extends Activity {
    /** Remote Config parameter whose value is the JSON object of all the keys stored below. */
    public static final String CONFIG_KEY = "app_config";
    /**
     * Static, so the static navigation helpers and the feed request read whichever instance the
     * latest onCreate built.
     */
    public static AdConfig prefs;
    /**
     * versionCode as decimal text; stays null if the package lookup fails.
     */
    public String appVersion;
    public OpenCounter openCounter;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * One queue per process, created lazily by enqueueStringRequest and reused on later launches.
     */
    private static RequestQueue requestQueue;
    /**
     * Filled by ResponseListener on each successful feed response; because it is static, it
     * survives across activity instances.
     */
    public static ArrayList<StringHolder> pendingItems = new ArrayList<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {

            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = String.valueOf(pInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs before FirebaseRemoteConfig.getInstance below, which needs the default FirebaseApp
        // to exist.
        FirebaseApp.initializeApp(this);
        // Current time in whole seconds as text. For example, 5999 ms gives "5". It is used only
        // as the suffix of the SplashPrefs file name.
        String i = Long.valueOf(((System.currentTimeMillis() / 1000))).toString();
        // Set up shared preference
        if (SplashPrefs.preferences == null) {
            // Only the first onCreate in a process picks the file name; later launches in the same
            // process keep the store already assigned.
            SplashPrefs.preferences = getSharedPreferences(getPackageName() + i, 0);
        }
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences(getPackageName(), 0);
        }

        // Built after both preference stores are assigned and replaced on every onCreate.
        prefs = new AdConfig(SplashActivity.this);
        boolean isInternetOn = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network; the resulting
            // NullPointerException is swallowed, so isInternetOn stays false.
            isInternetOn = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ignored) {
        }
        if (isInternetOn) {
            openCounter = new OpenCounter(SplashActivity.this);
            // Counted before navigation can run, so the "3" step in navigateNext sees a count that
            // includes this launch.
            openCounter.increment();
            enqueueStringRequest();

            // Fetch Config
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            remoteConfig = config;
            // Apply settings without a minimum fetch interval
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // A zero interval makes every fetch ask the server instead of serving values cached
            // from an earlier fetch.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            config.setConfigSettingsAsync(settings);
            // Fetch, then activate the fetched values
            config.fetchAndActivate()
                    .addOnCompleteListener(new ConfigFetchListener(SplashActivity.this));
        } else {
            // Non-cancelable, so the back key cannot dismiss it; InternetCheckClickListener on the
            // retry text receives both the activity and the dialog.
            final Dialog dialog = new Dialog(SplashActivity.this, R.style.CustomDialogAD);
            dialog.setContentView(R.layout.nointernet_dialog);
            dialog.setCancelable(false);
            TextView retryTxt = dialog.findViewById(R.id.retry_buttton);
            retryTxt.setOnClickListener(new InternetCheckClickListener(SplashActivity.this, dialog));
            dialog.show();
        }
        SharedPreferences prefs1 = getSharedPreferences(getPackageName(), MODE_PRIVATE);


    }
    public static void initNotifications(SplashActivity activity) {
        // Throws NullPointerException at once if activity is null.
        activity.getClass();
        LogLevel logLevel = LogLevel.VERBOSE;
        // Verbose logging is set before initWithContext, so initialization itself is logged at
        // that level.
        SdkSession.instance().getDebug().setLogLevel(logLevel);
        String appId = "YOUR_APP_ID";
        SdkSession.instance().initWithContext(activity, appId);
        NotificationManager notificationsModule = SdkSession.instance().getNotifications();
        SplashResultConsumer consumer = new SplashResultConsumer();
        CoroutineContext scopeCtx = EmptyCoroutineContext.INSTANCE;
        // Throws if the context is null; EmptyCoroutineContext.INSTANCE is a non-null singleton,
        // so this check passes here.
        Intrinsics.checkNotNullParameter(scopeCtx, "context");
        // The permission result comes back through ContinuationAdapter, which wraps
        // SplashResultConsumer with the empty coroutine context.
        notificationsModule.requestPermission(true, new ContinuationAdapter(consumer,(scopeCtx)));
    }
    /**
     * Builds a string request to the URL stored in prefs and hands it to the one queue of the process.
     */
    public final void enqueueStringRequest() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // A missing key yields an empty URL string.
        String url = SplashActivity.prefs.prefs.getString(SplashActivity.prefs.urlKey, "");
        // A successful body is parsed into pendingItems by ResponseListener, and any error is
        // dropped by ErrorListener.
        Request<String> request = new StringRequest(url, new ResponseListener(), new ErrorListener());
        RequestQueue queue = requestQueue;
        queue.add(request);
    }

    /**
     * The first-run checks run first and return on a match. After them comes the ordered if/else
     * chain on getSteps(), where "0" beats "1", "1" beats "2" and "2" beats "3". For example,
     * steps "01" always opens StartActivity. Steps matching none of these fall through to
     * StartActivity at the end.
     */
    public static void navigateNext(SplashActivity mActivity) {
        if (prefs.prefs.getString(prefs.stepKey, "").contains("1")) {
            SharedPreferences privacy_pref = mActivity.getSharedPreferences(mActivity.getPackageName() + mActivity.getResources().getString(R.string.app_name), 0);
            SharedPreferences.Editor editor = privacy_pref.edit();
            // The flag defaults to true when absent, so a fresh install whose step string contains
            // "1" opens TermConditionActivity first. It is only read here.
            if (privacy_pref.getBoolean("IsFirstTimePrivacy", true)) {
                new AdLauncher().launch(mActivity, new Intent(mActivity, TermConditionActivity.class), AdsApplication.instance);
                return;
            }
        }if (prefs.prefs.getString(prefs.stepKey, "").contains("2")) {
            SharedPreferences privacy_pref = mActivity.getSharedPreferences(mActivity.getPackageName() + mActivity.getResources().getString(R.string.app_name), 0);
            SharedPreferences.Editor editor = privacy_pref.edit();
            // Checked only when the privacy gate did not return. With steps "12" and the privacy
            // flag already false, a fresh install opens WelcomeScreen.
            if (privacy_pref.getBoolean("IsFirstTimeIntro", true)) {
                new AdLauncher().launch(mActivity, new Intent(mActivity, WelcomeScreen.class), AdsApplication.instance);
                return;
            }
        }
        if (prefs.getSteps().contains("0")) {
            new AdLauncher().launch(mActivity, new Intent(mActivity, StartActivity.class), AdsApplication.instance);
            return;
        } else if (prefs.getSteps().contains("1") && !PrefsHelper.isEnabled("ISCONUTRY")) {
            new AdLauncher().launch(mActivity, new Intent(mActivity, SHERNI_CountryActivity.class), AdsApplication.instance);
            return;
        } else if (prefs.getSteps().contains("1") && !PrefsHelper.isEnabled("ISWATCH")) {
            new AdLauncher().launch(mActivity, new Intent(mActivity, SHERNI_WatchActivity.class), AdsApplication.instance);
            return;
        } else if (prefs.getSteps().contains("1") && !PrefsHelper.isEnabled("ISBROWSWER")) {
            new AdLauncher().launch(mActivity, new Intent(mActivity, SHERNI_StartBrowserActivity.class), AdsApplication.instance);
            return;
        } else if (prefs.getSteps().contains("1") && !PrefsHelper.isEnabled("SOCIALMEDIA")) {
            new AdLauncher().launch(mActivity,  new Intent(mActivity, SHERNI_SocialMediaActivity.class), AdsApplication.instance);
            return;
        } else if (prefs.getSteps().contains("2")) {
            Class targetClass;

            // List of activities
            Class[] activities = new Class[]{
                    SHERNI_CountryActivity.class,
                    SHERNI_WatchActivity.class,
                    SHERNI_StartBrowserActivity.class,
                    SHERNI_SocialMediaActivity.class
            };

            // Get the current index from SharedPreferences
            SharedPreferences sharedPref = mActivity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            // Round-robin position kept in the "AppPrefs" file. Values 0 to 3 select a screen, and
            // 4 or more means the cycle is done.
            int currentIndex = sharedPref.getInt("currentActivityIndex", 0);

            // Check if all activities have been launched
            if (currentIndex < activities.length) {
                targetClass = activities[currentIndex];

                // Launch the activity based on the current index
                new AdLauncher().launch(mActivity, new Intent(mActivity, targetClass), AdsApplication.instance);

                // Update the index for the next launch
                SharedPreferences.Editor editor = sharedPref.edit();
                // For example, index 3 opens the social media screen and stores 4. The next call
                // then takes the else branch, stores 0 and opens StartActivity. apply() writes
                // asynchronously, and an in-memory read sees the new value at once.
                editor.putInt("currentActivityIndex", currentIndex + 1);
                editor.apply();
            } else {
                // Reset the index if all activities have been launched
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("currentActivityIndex", 0);
                editor.apply();

                // Launch the start screen
                new AdLauncher().launch(mActivity, new Intent(mActivity, StartActivity.class), AdsApplication.instance);
            }
            return;
        } else if (prefs.getSteps().contains("3")) {
            // Reads the counter's preferences through mActivity.openCounter, which onCreate
            // assigns only on the online path. An even count, such as 4, launches all four screens
            // in turn; an odd count, such as 5, opens StartActivity.
            if (mActivity.openCounter.prefs.getInt("app_open_count", 0) % 2 == 0) {

                // List of activities
                ArrayList<Class> activities = new ArrayList<>();
                activities.add(SHERNI_CountryActivity.class);
                activities.add(SHERNI_WatchActivity.class);
                activities.add(SHERNI_StartBrowserActivity.class);
                activities.add(SHERNI_SocialMediaActivity.class);

                // Launch each activity one by one
                for (Class activity : activities) {
                    new AdLauncher().launch(mActivity,  new Intent(mActivity, activity), AdsApplication.instance);
                    // The counter is incremented once per launched screen, so this branch changes
                    // the stored count four times.
                    mActivity.openCounter.increment();
                }
            } else {
                new AdLauncher().launch(mActivity,  new Intent(mActivity, StartActivity.class), AdsApplication.instance);
            }
            return;
        }
        new AdLauncher().launch(mActivity,  new Intent(mActivity, StartActivity.class), AdsApplication.instance);
    }

    /**
     * Shows a non-cancelable update prompt whose button hands url to OpenUrlClickListener.
     */
    public static void showUpdateDialog(SplashActivity mActivity, String url) {
        String str = url;
        Dialog dialog = new Dialog(mActivity);
        dialog.setCancelable(false);
        View dialogLayout = mActivity.getLayoutInflater().inflate(R.layout.ad_installnewapp_dialog, null);
        dialog.setContentView(dialogLayout);
        ImageView update_redirect_text = dialogLayout.findViewById(R.id.update_redirect_text);
        ImageView update_btn = dialogLayout.findViewById(R.id.update);
        update_redirect_text.setImageResource(R.drawable.ad_update_text);
        update_btn.setImageResource(R.drawable.ad_update_now_btn);
        update_btn.setOnClickListener(new OpenUrlClickListener(str, mActivity));
        dialog.create();
        // Skips showing when the activity is finishing, since a dialog shown on a finishing
        // activity's window can fail or leak.
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for the width, and -2 is WRAP_CONTENT for the height.
            window.setLayout(-1, -2);
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
