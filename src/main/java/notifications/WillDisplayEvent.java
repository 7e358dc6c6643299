/*
 * Event for a notification about to display that allows default display to be prevented.
 */
package notifications;

public interface WillDisplayEvent {

    NotificationRecord getNotification();

    void preventDefault(boolean preventDefault);

    void preventDefault();
}
