/*
 * Declares login, context initialization returning a flag, and access to the debug and
 * notification managers.
 */
package app.session;

import android.content.Context;

import debug.DebugManager;

import notifications.NotificationManager;

public interface AppFacade {
    void login(String str, String str2);

    boolean initWithContext(Context context, String str);

    DebugManager getDebug();

    NotificationManager getNotifications();
}
