/*
 * Callback for code notified of each PushSubscriptionChange.
 */
package push;

public interface PushSubscriptionObserver {
    void onPushSubscriptionChange(PushSubscriptionChange pushSubscriptionChange);
}
