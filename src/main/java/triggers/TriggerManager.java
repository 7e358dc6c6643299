/*
 * Contract for checking an InAppMessage's triggers, whether it carries given triggers or only
 * dynamic ones, plus the subscriber methods from SubscriptionHolder.
 */
package triggers;

import app.callback.SubscriptionHolder;

import app.message.InAppMessage;

import java.util.Collection;

public interface TriggerManager extends SubscriptionHolder {
    boolean isTriggerOnMessage(InAppMessage message, Collection<String> collection);

    boolean evaluateMessageTriggers(InAppMessage message);

    boolean messageHasOnlyDynamicTriggers(InAppMessage message);

    @Override
    boolean getHasSubscribers();

    @Override
    void subscribe(Object obj);

    @Override
    void unsubscribe(Object obj);
}
