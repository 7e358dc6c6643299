/*
 * Does the same handshake as Waiter but carries a value. wake(value) sends it into the channel
 * from t_2.b(), and waitForWake receives it through the caller's Continuation.
 */
package app.waiter;

import b7.t_2;
import kotlin.coroutines.Continuation;

import vo.d_2;
import vo.e_2;

public final class WaiterWithValue<TType> {

    private final d_2<TType> channel = t_2.b();

    public final void wake(TType value) {
        Object result = channel.b(value);
        if (result instanceof e_2.b_2) {
            e_2.a_2 closed;
            Throwable th;
            closed = result instanceof e_2.a_2 ? (e_2.a_2) result : null;
            if (closed != null) {
                th = closed.a;
            } else {
                th = null;
            }
            // A rejected send is thrown unchecked from wake, so the caller sees it even though
            // wake declares no exception.
            throw sneakyThrow(new Exception("WaiterWithValue.wait failed", th));
        }
    }

    public final Object waitForWake(Continuation<? super TType> continuation) {
        return channel.a(continuation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
