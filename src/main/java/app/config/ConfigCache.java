/*
 * Pairs an Android context with a string key for each instance, while every instance shares one
 * static map that the class initializer creates empty.
 */
package app.config;

import android.content.Context;

import java.util.HashMap;

public final class ConfigCache {
    public static final HashMap instances;
    public final Context context;
    public final String key;

    static {
        instances = new HashMap();
    }

    public ConfigCache(final Context context, final String key) {
        this.context = context;
        this.key = key;

    }

}
