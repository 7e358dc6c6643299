// Plain stand-in for a library internal, under its recovered name core.SharedValue (dead code in the app).
package core;

public final class SharedValue {
    public final int value;

    public SharedValue(int value) {
        this.value = value;
    }
}
