// Plain stand-in for a Facebook SDK internal (request callback), under its recovered name k5.c_2 (dead code in the app).
package k5;

public final class c_2 {
}
