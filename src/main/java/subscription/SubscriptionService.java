/*
 * Contract for managing subscriptions. It adds and removes email and SMS entries, adds or updates
 * the push token, and reads or replaces the whole list. It also registers handlers through
 * subscribe and unsubscribe, which come from SubscriptionHolder.
 */
package subscription;

import app.callback.SubscriptionHolder;

public interface SubscriptionService extends SubscriptionHolder {
    void addEmailSubscription(String address);

    void addOrUpdatePushSubscriptionToken(String pushToken, PushToken sdk);

    void addSmsSubscription(String number);

    @Override
    boolean getHasSubscribers();

    PushSubscriptionModel getPushSubscriptionModel();

    SubscriptionList getSubscriptions();

    void removeEmailSubscription(String address);

    void removeSmsSubscription(String number);

    void setSubscriptions(SubscriptionList list);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
