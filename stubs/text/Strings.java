// Plain stand-in for a Kotlin string helper, under its recovered name text.Strings (dead code in the app).
package text;

public final class Strings {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
