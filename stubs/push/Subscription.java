// Plain stand-in for the push SDK's com.onesignal.user.subscriptions.ISubscription (not served), under its recovered name push.Subscription.
package push;

public interface Subscription {
    String getId();
}
