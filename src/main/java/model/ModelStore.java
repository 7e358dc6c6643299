/*
 * Model store that builds its models from a supplied factory function, passing the name and
 * preferences on to ModelBase. The constructor loads stored data immediately. create makes a fresh
 * model from the factory and fills it from JSON only when JSON is given; a null JSON gives an
 * unfilled default model.
 */
package model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.PreferencesService;

public class ModelStore<TModel extends Model>
        extends ModelBase<TModel> {
    private final Function0<? extends TModel> _create;

    public ModelStore(Function0<? extends TModel> _create, String name, PreferencesService prefs) {
        super(name, prefs);
        this._create = _create;
        // Called last so that _create is already assigned if loading creates models.
        this.load();
    }

    // Default-arguments constructor: bit 2 of the mask drops the name, bit 4 the preferences.
    public ModelStore(Function0 _create, String name, PreferencesService prefs, int mask, DefaultConstructorMarker marker) {
        this(_create, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : prefs);
    }

    @Override
    public TModel create(JSONObject json) throws JSONException {
        TModel t = (TModel) this._create.invoke();
        if (json != null) {
            t.initializeFromJson(json);
        }
        return t;
    }
}
