// Plain stand-in for a Facebook SDK internal, under its recovered name sdk.AppContextProvider (dead code in the app).
package sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppContextProvider {
    public static Executor getExecutor() {
        return Runnable::run;
    }

    public static Context getContext() {
        return null;
    }
}
