// Plain stand-in for a Firebase's ComponentRegistrar (not served), under its recovered name com.google.firebase.components.ComponentRegistrar (dead code in the app).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
