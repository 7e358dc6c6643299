/*
 * Callback contract for services that ServiceManager.start runs, one call each.
 */
package app.lifecycle;

public interface StartableService {
    void start();
}
