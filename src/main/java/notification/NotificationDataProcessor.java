/*
 * Single method taking context, id, JSON data, a flag and time as a Kotlin suspend call resuming
 * with Unit.
 */
package notification;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface NotificationDataProcessor {
    Object processNotificationData(Context context, int notificationId, JSONObject data, boolean flag, long time, Continuation<? super Unit> continuation);
}
