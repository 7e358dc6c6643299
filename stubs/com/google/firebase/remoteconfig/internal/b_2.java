// Plain stand-in for a Firebase Remote Config internal (the fetch handler, not served), under its recovered name com.google.firebase.remoteconfig.internal.b_2.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
}
