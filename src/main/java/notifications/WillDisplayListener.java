/*
 * Callback receiving a WillDisplayEvent for a notification about to be displayed.
 */
package notifications;

public interface WillDisplayListener {

    void onWillDisplay(WillDisplayEvent event);

}
