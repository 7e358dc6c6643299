package app.properties;

import app.model.ModelHolder;
import model.ModelStore;
import preferences.PreferencesService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the properties model, stored under "properties" through the given preferences.
 */
public final class PropertiesStore extends ModelHolder<Properties> {

    /**
     * Initializes the properties model storage object.
     * @param prefs The preferences backing the store.
     */
    public PropertiesStore(PreferencesService prefs) {
        // super must run first, so the prefs null check happens only after the ModelStore has been
        // built with prefs.
        super(new ModelStore<>(PropertiesFactory.INSTANCE, "properties", prefs));
        Intrinsics.checkNotNullParameter(prefs, "prefs");
    }

    /**
     * Factory handed to ModelStore; every invoke returns a new, separate Properties instance.
     */
    public static final class PropertiesFactory extends Lambda<Properties> implements Function0<Properties> {

        public static final PropertiesFactory INSTANCE = new PropertiesFactory();

        public PropertiesFactory() {
            // Arity 0, matching Function0.
            super(0);
        }

        @Override
        public final Properties invoke() {
            return new Properties();
        }

    }
}
