/*
 * Immutable pair of a success flag and a value that is cast unchecked to R.
 */
package app.session;

public final class ContinuationResult<R> {
    public final boolean success;
    public final R value;

    public ContinuationResult(boolean z, Object r) {
        this.success = z;
        this.value = (R) r;
    }

}
