// Plain stand-in for a Facebook SDK internal, under its recovered name appcontext.AppContextProvider (dead code in the app).
package appcontext;

import android.content.Context;

public final class AppContextProvider {
    public static Context getContext() {
        return null;
    }
}
