// Plain stand-in for Kotlin's Function2, under its recovered name functions.Function2 (dead code in the app).
package functions;

public interface Function2 {
    Object invoke(Object first, Object second);
}
