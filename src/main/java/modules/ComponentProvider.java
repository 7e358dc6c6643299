/*
 * Exposes a class, its EventBus subscriber methods and a parent provider to walk upward.
 */
package modules;

import org.greenrobot.eventbus.SubscriberMethod;

public interface ComponentProvider {

    public abstract Class<?> getType();

    public abstract SubscriberMethod[] getEntries();

    public abstract ComponentProvider getParent();
}
