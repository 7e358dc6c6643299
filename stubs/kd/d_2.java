// Plain stand-in for a Firebase Crashlytics internal type, under its recovered name kd.d_2 (real name not known).
package kd;

public class d_2 {
}
