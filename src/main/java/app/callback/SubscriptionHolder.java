package app.callback;

/**
 * An interface for holding various callbacks for various types.
 */
public interface SubscriptionHolder<THandler> {

    /**
     * @return Whether or not the holder has any subscribers registered.
     */
    boolean getHasSubscribers();

    /**
     * Subscribes a single callback to the set of callbacks.
     */
    void subscribe(THandler callback);

    /**
     * Unsubscribes a single callback from the set of callbacks.
     */
    void unsubscribe(THandler callback);

}
