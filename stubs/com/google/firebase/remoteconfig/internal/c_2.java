// Plain stand-in for a Firebase Remote Config internal (the config cache/metadata client, not served), under its recovered name com.google.firebase.remoteconfig.internal.c_2.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
}
