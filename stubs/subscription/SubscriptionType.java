// Plain stand-in for the push SDK's com.onesignal.user.internal.subscriptions.SubscriptionType (not served), under its recovered name subscription.SubscriptionType.
package subscription;

public enum SubscriptionType {
    EMAIL, SMS, PUSH
}
