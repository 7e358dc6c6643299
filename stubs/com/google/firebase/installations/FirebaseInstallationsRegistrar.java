// Plain stand-in for Firebase's com.google.firebase.installations.FirebaseInstallationsRegistrar (not served).
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
