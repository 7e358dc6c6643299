// Plain stand-in for a Facebook SDK internal, under its recovered name gating.FeatureGates (dead code in the app).
package gating;

import android.content.Context;

public final class FeatureGates {
    public static final FeatureGates INSTANCE = new FeatureGates();

    public static boolean isEnabled(String name, Context context, boolean defaultValue) {
        return defaultValue;
    }
}
