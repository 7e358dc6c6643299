// Plain stand-in for the push SDK's com.onesignal.inAppMessages.internal.triggers.TriggerModel (not served), under its recovered name triggers.TriggerSet.
package triggers;

import model.Model;

public class TriggerSet extends Model {
}
