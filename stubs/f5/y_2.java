// Plain stand-in for a Facebook SDK internal (graph request), under its recovered name f5.y_2 (dead code in the app).
package f5;

import org.json.JSONObject;

public final class y_2 {
    public static String j_2;

    public y_2(Object accessToken, String graphPath, Object parameters, f0 method, Object callback) {
    }

    public void d() {
    }

    public static final class c_2 {
        public static y_2 h(Object accessToken, String graphPath, JSONObject graphObject, Object callback) {
            return null;
        }
    }
}
