// Plain stand-in for a Facebook SDK internal (purchase helper), under its recovered name o5.f_2 (dead code in the app).
package o5;

import android.content.Context;

import java.util.ArrayList;

public final class f_2 {
    public static f_2 a = new f_2();

    public static ArrayList<String> f(Context context, Object billingClient) {
        return new ArrayList<>();
    }

    public ArrayList<String> a(Object purchases) {
        return new ArrayList<>();
    }

    public Class<?> b(Context context, String className) {
        return null;
    }

    public Object c(Class<?> type, String methodName) {
        return null;
    }

    public Object d(Context context, Object billingClient) {
        return null;
    }

    public Object e(Context context, Object billingClient, String type) {
        return null;
    }
}
