// Plain stand-in for a Play services basement IObjectWrapper, under its recovered name z9.a_2 (dead code in the app).
package z9;

import android.os.IBinder;

public interface a_2 {
    abstract class a_3 {
        public static a_2 N0(IBinder binder) {
            return null;
        }
    }
}
