package notify;

import ii.d_2;

/**
 * Contract for displaying a single notification. The result comes back as an Object.
 */
public interface NotificationDisplayer {
   Object displayNotification(d_2 notification, do_.d_2<? super Boolean> continuation);
}
