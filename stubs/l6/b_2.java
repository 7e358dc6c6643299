// Plain stand-in for a Google datatransport Encoding, under its recovered name l6.b_2 (dead code in the app).
package l6;

public final class b_2 {
}
