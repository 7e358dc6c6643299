/*
 * ModelStore of TriggerSet that builds its models through TriggerFactory.INSTANCE.
 */
package triggers;

import model.ModelStore;

public final class TriggerRegistry extends ModelStore<TriggerSet> {
    public TriggerRegistry() {
        super(TriggerFactory.INSTANCE, null, null, 6, null);
    }
}
