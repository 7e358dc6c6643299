/*
 * Forwards to the Executor overload of Context.bindService, taking flags first; the result is what
 * bindService returns, true when binding began.
 */
package service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

final public class ServiceBinder {
    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
