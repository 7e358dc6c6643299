/*
 * Event for a received notification that carries its Context and allows default handling to be
 * prevented.
 */
package notifications;

import android.content.Context;

public interface NotificationReceivedEvent {
    Context getContext();
    NotificationData getNotification();
    void preventDefault(boolean preventDefault);
    void preventDefault();
}
