// Plain stand-in for Firebase's com.google.firebase.datatransport.TransportRegistrar (not served).
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
