// Plain stand-in for Firebase's com.google.firebase.components.ComponentFactory (not served).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
