package notifications;

/**
 * A displayable notification whose content may still change (the push SDK's
 * IDisplayableMutableNotification).
 */
public interface NotificationData extends NotificationRecord {
}
