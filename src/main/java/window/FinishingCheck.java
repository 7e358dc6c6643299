/*
 * Single-method contract that reports whether the implementer is finishing now.
 */
package window;

public interface FinishingCheck {
    boolean isFinishing();
}
