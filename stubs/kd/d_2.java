// Plain stand-in for a Firebase Crashlytics internal type, under its recovered name kd.d_2 (real name not known).
package kd;

import java.io.IOException;
import java.io.Writer;

public class d_2 {
    public void a(Object value, Writer writer) throws IOException {
    }
}
