// Plain stand-in for a Google datatransport Transformer, under its recovered name l6.e_2 (dead code in the app).
package l6;

public interface e_2 {
    Object apply(Object input);
}
