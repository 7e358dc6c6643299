package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers;

import android.content.Context;

import app.ads.AdsApplication;

import app.settings.PrefsStore;

import app.ui.callbacks.PrefsHelper;

import storage.CacheCleaner;

// This application class extends AdsApplication and provides global access
// to the app context. It initializes SharedPreferences for shared preference
// management and cleans up app cache on termination.

public class MusicEditorApplication extends AdsApplication {
    public static MusicEditorApplication instance2;

    /**
     * Throws a NullPointerException if called before attachBaseContext has run, because instance2
     * is null until then.
     */
    public static Context getAppContext() {
        return instance2.getApplicationContext();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned here rather than in onCreate, so getAppContext already works during
        // super.onCreate and anything that runs before it.
        instance2 = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Initialize SharedPreferences for PrefsHelper and PrefsStore if not already set
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        }
        if (PrefsStore.prefs == null) {
            PrefsStore.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            // The editor is created only together with prefs. Both helpers use the same file named
            // after the package.
            PrefsStore.prefsEditor = PrefsStore.prefs.edit();
        }
    }

    @Override
    public final void onTerminate() {
        // Clean app cache directory when app is terminated
        CacheCleaner.clean(getApplicationContext().getCacheDir());
        super.onTerminate();
    }
}
