// Plain stand-in for a Google Mobile Ads content-signal hasher, under its recovered name core.StringHasher (dead code in the app).
package core;

public final class StringHasher {
    public static int hash(String text) {
        return text == null ? 0 : text.hashCode();
    }
}
