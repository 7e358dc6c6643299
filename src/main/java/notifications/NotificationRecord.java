package notifications;

/**
 * A notification that can be displayed (the push SDK's IDisplayableNotification).
 */
public interface NotificationRecord extends NotificationDetails {
    void display();
}
