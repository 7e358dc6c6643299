/*
 * Callbacks for session start, active and end, where the end callback reports a duration.
 */
package session;

public interface SessionListener {
    void onSessionActive();

    void onSessionEnded(long duration);

    void onSessionStarted();
}
