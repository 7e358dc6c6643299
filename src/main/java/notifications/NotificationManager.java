/*
 * Contract for registering and removing click, foreground-display and permission listeners,
 * removing notifications by id, group or all at once, and checking or requesting permission.
 */
package notifications;

import kotlin.coroutines.Continuation;

public interface NotificationManager {

    void addClickListener(ClickListener li);

    void addForegroundLifecycleListener(WillDisplayListener li);

    void addPermissionObserver(PermissionObserver li);

    void clearAllNotifications();

    boolean getCanRequestPermission();

    boolean getPermission();

    void removeClickListener(ClickListener li);

    void removeForegroundLifecycleListener(WillDisplayListener li);

    void removeGroupedNotifications(String notificationGroup);

    void removeNotification(int id);

    void removePermissionObserver(PermissionObserver li);

    /**
     * Follows the Kotlin suspend convention: the Boolean result arrives through continuation, and
     * the returned Object is either that result or a suspension marker.
     */
    Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation);

}
