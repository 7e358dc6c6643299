/*
 * Exposes a session start time and redeclares the SubscriptionHolder subscription methods as
 * overrides.
 */
package session;

import app.callback.SubscriptionHolder;

public interface SessionSource extends SubscriptionHolder {
    long getStartTime();

    @Override
    boolean getHasSubscribers();

    @Override
    void subscribe(Object subscription);

    @Override
    void unsubscribe(Object subscription);
}
