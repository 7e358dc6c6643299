/*
 * Declares an asynchronous push registration that resumes through a Kotlin Continuation with a
 * RegistrationResult, which pairs an id with a required PushToken status.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import subscription.PushToken;

public interface PushRegistrar {

    /**
     * Attempts to register for remote push notifications.
     * @param continuation Continuation callback.
     */
    Object registerForPush(Continuation<? super RegistrationResult> continuation);

    public static final class RegistrationResult {

        private final PushToken status;
        private final String id;

        public RegistrationResult(String id, PushToken status) {
            // Only status is null-checked; id is stored as given and may be null.
            Intrinsics.checkNotNullParameter(status, "status");
            this.id = id;
            this.status = status;
        }

        public final String getId() {
            return this.id;
        }

        public final PushToken getStatus() {
            return this.status;
        }

    }

}
