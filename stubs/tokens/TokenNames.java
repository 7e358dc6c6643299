// Plain stand-in for a Lottie parser internal (token names), under its recovered name tokens.TokenNames (dead code in the app).
package tokens;

public final class TokenNames {
    public static String nameOf(int token) {
        return String.valueOf(token);
    }
}
