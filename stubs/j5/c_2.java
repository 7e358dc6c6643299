// Plain stand-in for a Facebook SDK internal, under its recovered name j5.c_2 (dead code in the app).
package j5;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class c_2 {
    public static Map<String, Object> a() {
        return new HashMap<>();
    }

    public static final class a_2 {
        public static void a(JSONObject object) {
        }
    }
}
