// Plain stand-in for a Facebook SDK internal, under its recovered name w5.y_2 (dead code in the app).
package w5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class y_2 {
    public static y_2 a;
    public static final List<Object> c = new ArrayList<>();
    public static final AtomicBoolean d = new AtomicBoolean();

    public interface e_2 {
        void a(boolean value);
    }
}
