package app.callback;

/**
 * An interface for holding a single callback for various types.
 */
public interface CallbackHolder<THandler> {

    /**
     * @return Whether or not this callback holder has a registered callback.
     */
    boolean getHasCallback();

    /**
     * Sets the given callback.
     * @param callback The callback to specify.
     */
    void set(THandler callback);

}
