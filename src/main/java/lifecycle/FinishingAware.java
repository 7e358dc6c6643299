/*
 * Declares a single query reporting whether the implementing object is finishing.
 */
package lifecycle;

public interface FinishingAware {
    boolean isFinishing();
}
