// Plain stand-in for a Firebase ComponentRegistrarProcessor, under its recovered name pc.f_2 (dead code in the app).
package pc;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List<?> a(ComponentRegistrar registrar);
}
