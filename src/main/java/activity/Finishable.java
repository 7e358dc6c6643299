/*
 * Single-method contract that reports whether the implementer is finishing.
 */
package activity;

public interface Finishable {
    boolean isFinishing();
}
