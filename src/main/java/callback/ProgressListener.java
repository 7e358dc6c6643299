/*
 * Progress callback: updateCount receives a count, update signals a change without one.
 */
package callback;

public interface ProgressListener {
    void updateCount(int count);

    void update();
}
