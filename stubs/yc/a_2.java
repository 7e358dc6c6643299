// Plain stand-in for a Firebase Crashlytics internal class, under its recovered name yc.a_2 (real name not known).
package yc;

import android.util.JsonReader;

import java.io.IOException;

public final class a_2 {
    public static kd.d_2 a;

    public static Object e(JsonReader reader) throws IOException {
        return null;
    }

    public interface a_3 {
        Object b(JsonReader reader) throws IOException;
    }
}
