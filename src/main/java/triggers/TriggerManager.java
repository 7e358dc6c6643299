package triggers;

import app.callback.SubscriptionHolder;

import messages.Message;

import java.util.Collection;

/**
 * Decides whether a message fires triggers and keeps the subscribers for them.
 */
public interface TriggerManager extends SubscriptionHolder {
    boolean isTriggerOnMessage(Message message, Collection<String> collection);

    boolean evaluateMessageTriggers(Message message);

    boolean messageHasOnlyDynamicTriggers(Message message);

    @Override
    boolean getHasSubscribers();

    @Override
    void subscribe(Object obj);

    @Override
    void unsubscribe(Object obj);
}
