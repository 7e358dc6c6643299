/*
 * Receives whole-model replacements and property updates for one model.
 */
package model;

public interface ModelReplaceListener<TModel extends Model> {
    void onModelReplaced(TModel m, String tag);
    void onModelUpdated(PropertyChangeEvent e, String path);
}
