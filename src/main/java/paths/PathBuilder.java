package paths;

/** A StringBuilder seeded with a path or text, to append the rest of it. */
public final class PathBuilder {
    public static StringBuilder of(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder start(String start) {
        return of(start);
    }

    public static StringBuilder from(String start) {
        return of(start);
    }

    public static StringBuilder build(String start) {
        return of(start);
    }

    public static StringBuilder baseDir(String start) {
        return of(start);
    }
}
