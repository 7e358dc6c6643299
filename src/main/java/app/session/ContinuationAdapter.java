/*
 * Bridges a coroutine continuation to a Java Consumer. The coroutine context is handed back
 * unchanged, and each resume wraps its outcome in a ContinuationResult that is passed to the
 * splash result consumer.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.function.Consumer;

import app.splash.SplashResultConsumer;

import kotlin.Result;

public final class ContinuationAdapter implements Continuation<Object> {
    public final CoroutineContext context;
    public final Consumer<ContinuationResult<Object>> consumer;

    // Passes the outcome on as a success flag plus the value (null on failure)
    @Override
    public final void resumeWith(final Object obj) {
        // A Result.Failure gives success false and value null, while a plain resumed value such as
        // "ok" gives true and "ok".
        boolean success = true ^ (obj instanceof Result.Failure);
        Object value = obj instanceof Result.Failure ? null : obj;
        ContinuationResult<Object> ro = new ContinuationResult<Object>(success, value);
        this.consumer.accept(ro);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    public ContinuationAdapter(SplashResultConsumer splashResultConsumer, CoroutineContext context) {
        this.context = context;
        this.consumer = splashResultConsumer;
    }

}
