// Plain stand-in for a Facebook SDK internal (model manager), under its recovered name r5.c_2 (dead code in the app).
package r5;

import org.json.JSONObject;

public final class c_2 {
    public static c_2 a = new c_2();

    public JSONObject c() {
        return new JSONObject();
    }

    public void a(JSONObject object) {
    }

    public void b() {
    }
}
