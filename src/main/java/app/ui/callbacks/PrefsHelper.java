package app.ui.callbacks;

import android.content.SharedPreferences;

/**
 * Static reads of boolean flags. All callers share the one sp instance.
 */
public final class PrefsHelper {

    /** Must be assigned before {@link #isEnabled} is used. */
    public static SharedPreferences preferences;

    /** Returns the boolean stored under the key, or false if none is stored. */
    public static boolean isEnabled(String key) {
        return preferences.getBoolean(key, false);
    }

    /** Stores true under the key: the screen it names is done. */
    public static void logEvent(String key) {
        preferences.edit().putBoolean(key, true).apply();
    }
}
