/*
 * Persisted store of push subscription models, saved under the name "subscriptions" and created
 * through SubscriptionFactory. replaceAll passes any tag other than HYDRATE straight to the
 * parent. For HYDRATE, it first copies the SDK, device OS, carrier, app version and status from
 * the stored model with the same id onto the first PUSH-type entry. Only then does it replace the
 * list.
 */
package subscription;

import model.ModelStore;

import java.util.List;

import preferences.PreferencesService;

public final class SubscriptionStore
        extends ModelStore<PushSubscriptionModel> {
    public SubscriptionStore(PreferencesService prefs) {
        super(SubscriptionFactory.INSTANCE, "subscriptions", prefs);
    }

    @Override
    public void replaceAll(List<PushSubscriptionModel> models, String tag) {
        if (!"HYDRATE".equals(tag)) {
            super.replaceAll(models, tag);
            return;
        }
        // The incoming list stays locked while it is scanned and handed to the parent replace.
        synchronized (models) {
            // On hydration the first incoming push subscription keeps the device fields of the stored one.
            for (PushSubscriptionModel model : models) {
                if (model.getType() != SubscriptionType.PUSH) {
                    continue;
                }
                PushSubscriptionModel old = this.get(model.getId());
                if (old != null) {
                    model.setSdk(old.getSdk());
                    model.setDeviceOS(old.getDeviceOS());
                    model.setCarrier(old.getCarrier());
                    model.setAppVersion(old.getAppVersion());
                    model.setStatus(old.getStatus());
                }
                // The loop stops at the first PUSH entry whether or not a stored match was found,
                // so later push entries keep their incoming fields.
                break;
            }
            super.replaceAll(models, tag);
            return;
        }
    }
}
