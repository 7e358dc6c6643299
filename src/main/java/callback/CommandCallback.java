package callback;

/**
 * The result of one FFmpeg command: onSuccess, or onFailure (which implementers may take as
 * onError).
 */
public interface CommandCallback {
    void onSuccess();

    default void onFailure() {
        onError();
    }

    default void onError() {
    }
}
