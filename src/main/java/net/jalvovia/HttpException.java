/*
 * Checked exception for a failed HTTP exchange: it holds the status code, the response text and an
 * optional retry delay, all fixed at construction and exposed through getters.
 */
package net.jalvovia;

public final class HttpException extends Exception {

    private final int statusCode;
    private final String response;
    private final Integer retryAfterSeconds;

    public HttpException(
            int statusCode,
            String response,
            Integer retryAfterSeconds
    ) {
        // No message is passed to Exception, so getMessage() returns null; the details live only
        // in these fields.
        this.statusCode = statusCode;
        this.response = response;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    public final String getResponse() {
        return this.response;
    }

    public final Integer getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}
