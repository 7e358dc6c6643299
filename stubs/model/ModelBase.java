// Plain stand-in for the push SDK's com.onesignal.common.modeling.ModelStore (not served), under its recovered name model.ModelBase: a list of models, saved as a JSON array under "MODEL_STORE_<name>".
package model;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import preferences.PreferencesService;

public abstract class ModelBase<TModel extends Model> {
    public static final String STORE = "OneSignal";
    private final String name;
    private final PreferencesService prefs;
    private final List<TModel> models = new ArrayList<>();

    protected ModelBase(String name, PreferencesService prefs) {
        this.name = name;
        this.prefs = prefs;
    }

    public abstract TModel create(org.json.JSONObject json) throws JSONException;

    public synchronized List<TModel> list() {
        return new ArrayList<>(models);
    }

    public synchronized TModel get(String id) {
        for (TModel model : models) {
            if (id != null && id.equals(model.getId())) {
                return model;
            }
        }
        return null;
    }

    /**
     * This adds and saves without notifying anyone, unlike the push SDK's ModelStore, which tells
     * its subscribers of each add, remove and replacement; the tag is ignored here.
     */
    public synchronized void add(TModel model, String tag) {
        models.add(model);
        persist();
    }

    public synchronized void remove(String id, String tag) {
        TModel model = get(id);
        if (model != null) {
            models.remove(model);
            persist();
        }
    }

    public synchronized void replaceAll(List<TModel> newModels, String tag) {
        models.clear();
        models.addAll(newModels);
        persist();
    }

    public synchronized void clear(String tag) {
        models.clear();
        persist();
    }

    protected final synchronized void load() {
        if (name == null || prefs == null) {
            return;
        }
        String text = prefs.getString(STORE, "MODEL_STORE_" + name, "[]");
        try {
            JSONArray array = new JSONArray(text == null ? "[]" : text);
            for (int i = 0; i < array.length(); i++) {
                models.add(create(array.getJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
    }

    private void persist() {
        if (name == null || prefs == null) {
            return;
        }
        JSONArray array = new JSONArray();
        for (TModel model : models) {
            array.put(model.toJSON());
        }
        prefs.saveString(STORE, "MODEL_STORE_" + name, array.toString());
    }
}
