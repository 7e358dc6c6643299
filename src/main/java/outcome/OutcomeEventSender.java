/*
 * Suspend-style senders for plain, valued, unique and session-end outcomes, each delivering the
 * resulting OutcomeEvent through its continuation.
 */
package outcome;

import kotlin.coroutines.Continuation;

public interface OutcomeEventSender {
   Object sendOutcomeEvent(String name, Continuation<? super OutcomeEvent> continuation);

   Object sendOutcomeEventWithValue(String name, float value, Continuation<? super OutcomeEvent> continuation);

   Object sendSessionEndOutcomeEvent(long duration, Continuation<? super OutcomeEvent> continuation);

   Object sendUniqueOutcomeEvent(String name, Continuation<? super OutcomeEvent> continuation);
}
