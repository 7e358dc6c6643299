/*
 * Contract for reporting whether the implementing object is finishing.
 */
package app.lifecycle2;

public interface FinishCheck {
    boolean isFinishing();
}
