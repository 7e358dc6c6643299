/*
 * Read-only view of a notification's icon, identifier and text strings.
 */
package notifications;

public interface NotificationInfo {

    String getIcon();

    String getId();

    String getText();

}
