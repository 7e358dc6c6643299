/*
 * Pairs a clicked notification's details with that click's action result.
 */
package notifications;

public interface ClickEvent {

    NotificationDetails getNotification();

    ActionResult getResult();

}
