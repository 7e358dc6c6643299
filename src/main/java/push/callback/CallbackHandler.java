/*
 * Contract for firing a named callback as a suspending call through a Kotlin continuation.
 */
package push.callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CallbackHandler {

    Object fireCallback(
            String eventName,
            Continuation<? super Unit> continuation
    );
}
