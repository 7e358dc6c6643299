/*
 * Immutable value for one push subscription: an id, a token and an opt-in flag, which toJSONObject
 * writes under the keys id, token and optedIn.
 */
package push;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushSubscription {
    private final String id;
    private final String token;
    private final boolean optedIn;

    public final String getId() {
        return this.id;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean getOptedIn() {
        return this.optedIn;
    }

    public final JSONObject toJSONObject() throws JSONException {
        JSONObject json = (new JSONObject()).put("id", this.id).put("token", this.token).put("optedIn", this.optedIn);
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           … .put(\"optedIn\", optedIn)");
        return json;
    }

    public PushSubscription(String id, String token, boolean optedIn) {

        // A null id or token is rejected here, so toJSONObject always writes strings for both.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(token, "token");

        this.id = id;
        this.token = token;
        this.optedIn = optedIn;
    }
}
