// Plain stand-in for a Kotlin coroutines internal (symbol), under its recovered name script.Marker (dead code in the app).
package script;

public final class Marker {
    public final int code;
    public final String name;

    public Marker(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
