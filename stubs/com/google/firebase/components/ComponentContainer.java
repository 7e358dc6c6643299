// Plain stand-in for Firebase's com.google.firebase.components.ComponentContainer (not served).
package com.google.firebase.components;

public interface ComponentContainer {
}
