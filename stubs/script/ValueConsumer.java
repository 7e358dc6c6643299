// Plain stand-in for a library internal, under its recovered name script.ValueConsumer (dead code in the app).
package script;

public interface ValueConsumer {
    void consume(Object obj);
}
