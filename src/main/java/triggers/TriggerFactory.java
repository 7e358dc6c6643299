/*
 * Stateless singleton Kotlin function of arity zero that creates a new TriggerSet on every invoke.
 */
package triggers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TriggerFactory extends Lambda<TriggerSet> implements Function0<TriggerSet> {
    public static final TriggerFactory INSTANCE = new TriggerFactory();

    public TriggerFactory() {
        super(0);
    }

    @Override
    public final TriggerSet invoke() {
        return new TriggerSet();
    }
}
