/*
 * Notified with a change event and a tag when a property changes.
 */
package model;

public interface PropertyListener {
    void onChanged(PropertyChangeEvent e, String tag);
}
