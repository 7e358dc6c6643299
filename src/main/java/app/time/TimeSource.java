/*
 * Abstracts reading the current time, in milliseconds, behind one method.
 */
package app.time;

public interface TimeSource {
    long getCurrentTimeMillis();
}
