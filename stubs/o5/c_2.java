// Plain stand-in for a Facebook SDK internal (purchase logging), under its recovered name o5.c_2 (dead code in the app).
package o5;

import android.content.Context;

import java.util.ArrayList;

public final class c_2 {
    public static c_2 a;
    public static Object i;

    public static void a(c_2 manager, Context context, ArrayList<String> purchases, boolean subscriptions) {
    }
}
