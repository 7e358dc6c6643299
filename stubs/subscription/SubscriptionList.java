// Plain stand-in for the push SDK's com.onesignal.user.internal.subscriptions.SubscriptionList (not served), under its recovered name subscription.SubscriptionList.
package subscription;

import java.util.ArrayList;
import java.util.List;

import push.Subscription;

public class SubscriptionList {
    public final List<Subscription> collection = new ArrayList<>();
}
