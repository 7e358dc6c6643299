// Plain stand-in for a AndroidX Fragment internal, under its recovered name androidx.fragment.app.l_2 (dead code in the app).
package androidx.fragment.app;

public class l_2 {
}
