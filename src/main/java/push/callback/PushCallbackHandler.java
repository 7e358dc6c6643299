/*
 * Implements both push contracts without doing any work: fireCallback completes at once, and
 * registration reports failure every time.
 */
package push.callback;

import app.push.PushRegistrar;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import subscription.PushToken;

public final class PushCallbackHandler
    implements PushRegistrar,
    CallbackHandler {


    @Override
    public Object fireCallback(
            String eventName,
            Continuation<? super Unit> continuation
    ) {
        // Returning Unit directly means the call completes without suspending; the continuation is
        // never used.
        return Unit.INSTANCE;
    }

    @Override
    public Object registerForPush
            (
                    Continuation<? super RegistrationResult> continuation
            )
    {
        // No token is produced; the result pairs null with PushToken.ERROR.
        RegistrationResult result = new RegistrationResult(null, PushToken.ERROR);
        return result;
    }

}
