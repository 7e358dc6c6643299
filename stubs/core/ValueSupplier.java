// Plain stand-in for a library internal, under its recovered name core.ValueSupplier (dead code in the app).
package core;

public interface ValueSupplier {
    Object newPlaceholder();
}
