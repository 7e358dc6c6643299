/*
 * Adds one to a stored counter per increment call, in the prefs file named by the package.
 */
package counter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's online starts in prefs (int "app_open_count").
 */
public final class OpenCounter {
    public static final String KEY = "app_open_count";
    public final SharedPreferences prefs;

    public OpenCounter(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public final void increment() {
        // A missing key reads as 0, so the first call stores 1; apply writes asynchronously.
        prefs.edit().putInt(KEY, prefs.getInt(KEY, 0) + 1).apply();
    }
}
