/*
 * Callback receiving a NotificationReceivedEvent when a notification arrives.
 */
package notifications;

public interface NotificationReceivedListener {

    void onNotificationReceived(NotificationReceivedEvent event);

}
