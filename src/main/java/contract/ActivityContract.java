/*
 * Lets a caller ask whether the host activity is finishing.
 */
package contract;

public interface ActivityContract {
    boolean isFinishing();
}
