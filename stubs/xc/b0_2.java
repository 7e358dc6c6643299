// Plain stand-in for a Firebase Crashlytics report model class, under its recovered name xc.b0_2 (dead code in the app).
package xc;

public class b0_2 {
}
