package modules;

import fp.k_2;

/**
 * Describes a type together with its entries and its parent provider.
 */
public interface ComponentProvider {

    public abstract Class<?> getType();

    public abstract k_2[] getEntries();

    public abstract ComponentProvider getParent();
}
