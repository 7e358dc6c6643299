/*
 * Immutable record of one property change: the model, the path, the property name and the values
 * before and after. Old and new values are untyped Objects, so receivers must cast them. Listeners
 * such as ModelCollectionListener and PropertyListener receive it.
 */
package model;

public final class PropertyChangeEvent {
    private final Model model;
    private final String path;
    private final String property;
    private final Object oldValue;
    private final Object newValue;

    public PropertyChangeEvent(Model model, String path, String property, Object oldValue, Object newValue) {
        super();
        this.model = model;
        this.path = path;
        this.property = property;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public final String getProperty() {
        return this.property;
    }

    public final String getPath() {
        return this.path;
    }

    public final Model getModel() {
        return this.model;
    }

    public final Object getOldValue() {
        return this.oldValue;
    }

    public final Object getNewValue() {
        return this.newValue;
    }
}
