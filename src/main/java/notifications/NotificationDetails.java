package notifications;

/**
 * A received notification (the push SDK's INotification); members are not used here.
 */
public interface NotificationDetails {
}
