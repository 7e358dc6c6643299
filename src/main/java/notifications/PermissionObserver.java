/*
 * Callback receiving the new notification permission state when it changes.
 */
package notifications;

public interface PermissionObserver {

    void onNotificationPermissionChange(boolean permission);

}
