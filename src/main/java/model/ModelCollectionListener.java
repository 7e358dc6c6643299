/*
 * Receives additions, removals and property updates for a model collection.
 */
package model;

public interface ModelCollectionListener<TModel extends Model> {
    void onModelAdded(TModel m, String tag);
    void onModelRemoved(TModel m, String tag);
    void onModelUpdated(PropertyChangeEvent e, String path);
}
