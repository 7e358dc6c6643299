// Plain stand-in for an ExoPlayer upstream internal, under its recovered name upstream.DataReader (dead code in the app).
package upstream;

public interface DataReader {
    class ReadException extends Exception {
    }
}
