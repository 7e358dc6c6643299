/*
 * Callback invoked with a ClickEvent describing a notification click.
 */
package notifications;

public interface ClickListener {

    void onClick (ClickEvent event);

}
