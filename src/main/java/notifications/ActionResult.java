/*
 * Exposes the action identifier and URL reported for a notification action.
 */
package notifications;

public interface ActionResult {

    String getActionId();

    String getUrl();

}
