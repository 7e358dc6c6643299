package outcome;

import do_.d_2;

/**
 * Sends outcome events in four forms: plain, with a value, at session end, or unique.
 */
public interface OutcomeEventSender {
   Object sendOutcomeEvent(String name, d_2<? super OutcomeEvent> continuation);

   Object sendOutcomeEventWithValue(String name, float value, d_2<? super OutcomeEvent> continuation);

   Object sendSessionEndOutcomeEvent(long duration, d_2<? super OutcomeEvent> continuation);

   Object sendUniqueOutcomeEvent(String name, d_2<? super OutcomeEvent> continuation);
}
