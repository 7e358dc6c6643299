/*
 * Callbacks for a subscription being added, removed or changed; a change also carries its event.
 */
package subscription;

import model.PropertyChangeEvent;
import push.Subscription;

public interface SubscriptionListener {
    void onSubscriptionAdded(Subscription model);
    void onSubscriptionChanged(Subscription model, PropertyChangeEvent event);
    void onSubscriptionRemoved(Subscription model);
}
