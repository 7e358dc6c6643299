// Plain stand-in for a Firebase's FirebaseCommonRegistrar (not served), under its recovered name com.google.firebase.FirebaseCommonRegistrar (dead code in the app).
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    public static String a(Context context) {
        return "";
    }
}
