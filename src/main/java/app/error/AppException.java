/*
 * Checked exception carrying a message, optionally wrapping the exception that caused it.
 */
package app.error;

public final class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Exception throwable) {
        super(message, throwable);
    }

}
