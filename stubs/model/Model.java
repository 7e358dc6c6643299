// Plain stand-in for the push SDK's com.onesignal.common.modeling.Model (not served), under its recovered name model.Model: properties in a map, read from JSON.
package model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Model {
    protected final Map<String, Object> data = new LinkedHashMap<>();

    public void initializeFromJson(JSONObject json) {
        data.clear();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            data.put(key, json.opt(key));
        }
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    public String getId() {
        Object id = data.get("id");
        return id == null ? null : id.toString();
    }

    /**
     * This only stores the value, unlike the push SDK's Model, which also notifies its change
     * subscribers when a property is set.
     */
    public void setId(String id) {
        data.put("id", id);
    }

    protected final String getString(String name) {
        Object value = data.get(name);
        return value == null ? null : value.toString();
    }

    protected final void setString(String name, String value) {
        data.put(name, value);
    }
}
