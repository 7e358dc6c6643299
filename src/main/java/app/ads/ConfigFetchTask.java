/*
 * A Runnable whose behaviour depends on the int it is built with. Modes 0, 1 and 2 only set
 * AdConstants.canShowAd back to true, which ends an ad cooldown. Any other mode runs a guarded
 * block that reads a JSON string from a settings object and loads it into j5.c_2. Throwables in
 * that block are passed to b6.a_2.a instead of being rethrown.
 */
package app.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchTask implements Runnable {

    public final int mode;

    @Override
    public final void run() {
        // Cases 0 to 2 have the same effect, so the mode only matters when it is outside that
        // range.
        switch (mode) {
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
                    j5.a_2 configLoader = j5.a_2.a;
                    // The block runs only when b6.a_2.b returns false for the class. The same kind
                    // of check guards the inner block for the loader instance.
                    if (!b6.a_2.b(j5.a_2.class)) {
                        try {
                            Context context = f5.u_2.a();
                            w5.a_2 identifiersInstance = w5.a_2.f;
                            w5.a_2 identifiers = w5.a_2.a_3.a(context);
                            // Work continues when no object is returned from w5.a_2.a_3.a, or when
                            // its field e is false.
                            if (!(identifiers != null && identifiers.e)) {
                                j5.a_2 loader = j5.a_2.a;
                                if (!b6.a_2.b(loader)) {
                                    try {
                                        w5.r_2 settingsManager = w5.r_2.a;
                                        w5.p_2 settings = w5.r_2.f(f5.u_2.b(), false);
                                        if (settings != null) {
                                            String json = settings.k;
                                            if (json != null) {
                                                try {
                                                    // The map is cleared before the string is parsed. A
                                                    // JSONException is swallowed, so malformed JSON
                                                    // leaves the map empty rather than holding its old
                                                    // contents.
                                                    j5.c_2.a().clear();
                                                    j5.c_2.a_2.a(new JSONObject(json));
                                                } catch (JSONException e) {}
                                            }
                                        }
                                    } catch (Throwable e) {
                                        b6.a_2.a(loader, e);
                                    }
                                }
                                // The flag is set even when settings or their string are null, or
                                // when the inner block threw.
                                j5.a_2.b = true;
                            }
                        } catch (Throwable e) {
                            b6.a_2.a(j5.a_2.class, e);
                        }
                    }
                    return;
                }
        }
    }

    public ConfigFetchTask(int i) {
        mode = i;
    }
}
