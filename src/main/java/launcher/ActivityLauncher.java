/*
 * Builds an explicit Intent for the target class, attaches one value under the given key, and
 * starts it from the given activity.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/** Starts an activity with one Serializable extra. */
public final class ActivityLauncher {
    public static void launch(Activity activity, Class<?> target, String key, Serializable value) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }
}
