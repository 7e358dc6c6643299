/*
 * Lets a coroutine suspend in waitForWake until wake is called. Both methods use the channel from
 * t_2.b(): wake sends a null token into it, and waitForWake receives through the caller's
 * Continuation.
 */
package app.waiter;

import b7.t_2;
import kotlin.coroutines.Continuation;

import vo.d_2;
import vo.e_2;
import vo.l_2;

public final class Waiter {

    private final d_2<Object> channel = t_2.b();

    public final void wake() {
        l_2 sendChannel = this.channel;
        Object result = sendChannel.b(null);
        // A result of type e_2.b_2 counts as failure. If it is also an e_2.a_2, its field a
        // becomes the cause; otherwise the cause is null.
        if (result instanceof e_2.b_2) {
            Throwable th;
            e_2.a_2 closed;
            Throwable throwable;
            closed = result instanceof e_2.a_2 ? (e_2.a_2) result : null;

            if (closed != null) {
                th = closed.a;
            } else {
                th = null;
            }

            throwable = new Exception("Waiter.wait failed", th);
            throw sneakyThrow(throwable);
        }
    }

    public final Object waitForWake(Continuation<Object> continuation) {
        return channel.a(continuation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
