// Plain stand-in for a Facebook SDK internal, under its recovered name u5.d_2 (dead code in the app).
package u5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 {
    public static d_2 a = new d_2();
    public static final AtomicBoolean b = new AtomicBoolean();

    public void a() {
    }
}
