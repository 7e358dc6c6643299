/*
 * Takes context, id, number, JSON data, time and two flags, and returns a boolean.
 */
package notification;

import android.content.Context;

import org.json.JSONObject;

public interface NotificationEnqueuer {
    boolean beginEnqueueingWork(Context context, String id, int number, JSONObject data, long time, boolean firstFlag, boolean secondFlag);
}
