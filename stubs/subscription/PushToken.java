// Plain stand-in for the push SDK's com.onesignal.user.internal.subscriptions.SubscriptionStatus (not served), under its recovered name subscription.PushToken.
package subscription;

public enum PushToken {
    SUBSCRIBED, NO_PERMISSION, UNSUBSCRIBE, ERROR
}
