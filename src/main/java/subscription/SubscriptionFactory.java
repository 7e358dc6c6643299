/*
 * Zero-argument factory that returns a new, empty PushSubscriptionModel on each call.
 * SubscriptionStore passes its shared INSTANCE to ModelStore to create models.
 */
package subscription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionFactory
        extends Lambda<PushSubscriptionModel>
        implements Function0<PushSubscriptionModel> {
    public static final SubscriptionFactory INSTANCE = new SubscriptionFactory();

    public SubscriptionFactory() {
        super(0);
    }

    @Override
    public final PushSubscriptionModel invoke() {
        return new PushSubscriptionModel();
    }
}
