package effects;

/**
 * A host that can report whether it is finishing.
 */
public interface EqualizerHost {
    boolean isFinishing();
}
