/*
 * Immutable pair of the previous and current PushSubscription. toJSONObject nests each one, giving
 * for example {"previous":{"id":…,"token":…,"optedIn":false},"current":{…}}.
 */
package push;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushSubscriptionChange {
    private final PushSubscription current;
    private final PushSubscription previous;

    public final PushSubscription getCurrent() {
        return this.current;
    }

    public final PushSubscription getPrevious() {
        return this.previous;
    }

    public final JSONObject toJSONObject() throws JSONException {
        JSONObject json = (new JSONObject()).put("previous", this.previous.toJSONObject()).put("current", this.current.toJSONObject());
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           …, current.toJSONObject())");
        return json;
    }

    public PushSubscriptionChange(PushSubscription previous, PushSubscription current) {

        // Both sides are required; a null previous or current throws here, so toJSONObject never
        // meets null.
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");

        this.previous = previous;
        this.current = current;
    }
}
