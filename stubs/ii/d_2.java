// Plain stand-in for the push SDK's com.onesignal.notifications.internal.common.NotificationGenerationJob (not served), under its recovered name ii.d_2.
package ii;

import org.json.JSONObject;

public class d_2 {
    public final JSONObject jsonPayload;

    public d_2(JSONObject jsonPayload) {
        this.jsonPayload = jsonPayload;
    }
}
