package app.settings;

import android.content.SharedPreferences;

public final class PrefsStore {
    /**
     * Ссылка на {@link SharedPreferences}.
     */
    public static SharedPreferences prefs;

    /**
     * Ссылка на Editor для {@link #prefs} .
     */
    public static SharedPreferences.Editor prefsEditor;
}
