// Plain stand-in for a Facebook SDK internal, under its recovered name i5.d_2 (dead code in the app).
package i5;

public final class d_2 {
}
