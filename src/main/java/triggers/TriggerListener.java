/*
 * Callbacks for trigger changes, completions and changed trigger conditions.
 */
package triggers;

public interface TriggerListener {
    void onTriggerChanged(String str);

    void onTriggerCompleted(String str);

    void onTriggerConditionChanged();
}
