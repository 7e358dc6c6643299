/*
 * Contract for reporting named analytics outcomes, optionally valued or counted once.
 */
package app.analytics;

public interface OutcomeTracker {

    void addOutcome(String event);

    void addOutcomeWithValue(String event, float value);

    void addUniqueOutcome(String event);
}
