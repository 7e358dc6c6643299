// Plain stand-in for the push SDK's com.onesignal.common.modeling.SingletonModelStore (not served), under its recovered name app.model.ModelHolder: the one model of a store.
package app.model;

import java.util.Collections;

import model.Model;
import model.ModelStore;

public class ModelHolder<TModel extends Model> {
    public final ModelStore<TModel> store;

    public ModelHolder(ModelStore<TModel> store) {
        this.store = store;
    }

    public TModel getModel() {
        synchronized (store) {
            if (store.list().isEmpty()) {
                try {
                    store.add(store.create(null), "NORMAL");
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return store.list().get(0);
        }
    }

    public void replace(TModel model, String tag) {
        store.replaceAll(Collections.singletonList(model), tag);
    }
}
