package strings;

/** Appends two parts to a text and returns the whole. */
public final class BuilderUtils {
    public static String appendAll(CharSequence text, String second, String third) {
        return String.valueOf(text) + second + third;
    }
}
