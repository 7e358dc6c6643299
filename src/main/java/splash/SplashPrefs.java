package splash;

import android.content.SharedPreferences;

/**
 * Holder of the prefs file that SplashActivity opens.
 */
public final class SplashPrefs {
    public static SharedPreferences preferences;
}
