/*
 * Runnable whose variants 0 to 2 only turn AdConstants.canShowAd on, while any other variant
 * refreshes a stored JSON model set. That path reads the cached models and their request timestamp
 * from shared preferences. It keeps them when the ModelRequest feature is on, the cache is
 * non-empty and it has not expired. Otherwise it fetches a new set from r5.c_2.a.c() and saves it
 * with the current time. The chosen object is then passed to manager.a, after which manager.b
 * runs.
 */
package app.ads;

import android.content.SharedPreferences;

import org.json.JSONObject;

public final class ModelFetchTask implements Runnable {
    public final int variant;

    public ModelFetchTask(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final void run() {
        int current = variant;
        // cacheValid starts at 1 and is cleared whenever the cached models cannot be kept, which
        // sends control on to the fetch below.
        int cacheValid = 1;
        switch (current) {
            case 0:
                AdConstants.canShowAd = true;
                return;
            case 1:
                AdConstants.canShowAd = true;
                return;
            case 2:
                AdConstants.canShowAd = true;
                return;
            default:
                {
                    r5.c_2 ignored = r5.c_2.a;
                    // The whole refresh runs only when b6.a_2.b(r5.c_2.class) returns false.
                    if (!b6.a_2.b(r5.c_2.class)) {
                        // An Exception, such as a JSONException from a malformed cached string,
                        // ends the refresh silently with no models applied; any other Throwable
                        // goes to b6.a_2.a.
                        try {
                            SharedPreferences sharedPreferences = f5.u_2.a()
                                    .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                            String string = sharedPreferences.getString("models", null);
                            JSONObject object;
                            if (string != null && string.length() != 0) {
                                object = new JSONObject(string);
                            } else {
                                object = new JSONObject();
                            }
                            long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                            w5.l_2 features = w5.l_2.a;
                            fetch: {
                                if (w5.l_2.c(w5.l_2.b_2.ModelRequest) && object.length() != 0) {
                                    r5.c_2 manager = r5.c_2.a;
                                    if (!b6.a_2.b(manager) && timestamp != 0L) {
                                        try {
                                            // Cached models expire after three days.
                                            if (System.currentTimeMillis() - timestamp >= 259200000L) {
                                                cacheValid = 0;
                                            }
                                        } catch (Throwable e) {
                                            b6.a_2.a(manager, e);
                                            cacheValid = 0;
                                        }
                                    } else {
                                        cacheValid = 0;
                                    }
                                    if (cacheValid != 0) {
                                        break fetch;
                                    }
                                }
                                object = r5.c_2.a.c();
                                if (object == null) {
                                    // A null fetch result returns before anything is saved or
                                    // applied, so the old cache stays as it was.
                                    return;
                                }
                                sharedPreferences.edit().putString("models", object.toString())
                                        .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            }
                            r5.c_2 manager = r5.c_2.a;
                            manager.a(object);
                            manager.b();
                        } catch (Exception e) {} catch (Throwable e) {
                            b6.a_2.a(r5.c_2.class, e);
                        }
                    }
                    return;
                }
        }
    }
}
