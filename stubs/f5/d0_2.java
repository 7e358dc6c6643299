// Plain stand-in for a Facebook SDK internal (graph request batch), under its recovered name f5.d0_2 (dead code in the app).
package f5;

import java.util.List;

public final class d0_2 {
    public d0_2(List<?> requests) {
    }
}
