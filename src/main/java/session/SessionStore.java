/*
 * Keeps a Session model in a ModelStore saved under the key "session" in the given preferences.
 * SessionFactory.INSTANCE is the shared no-argument factory the store gets, and each call yields a
 * new Session.
 */
package session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.model.ModelHolder;
import model.ModelStore;

import preferences.PreferencesService;

public final class SessionStore extends ModelHolder<Session> {
    public SessionStore(PreferencesService prefs) {
        super(new ModelStore<>(SessionFactory.INSTANCE, "session", prefs));
    }

    public static final class SessionFactory extends Lambda<Session> implements Function0<Session> {
        public static final SessionFactory INSTANCE = new SessionFactory();

        public SessionFactory() {
            // Arity 0 matches Function0, so invoke takes no arguments.
            super(0);
        }

        @Override
        public final Session invoke() {
            return new Session();
        }
    }
}
