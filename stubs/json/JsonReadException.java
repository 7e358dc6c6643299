// Plain stand-in for a Lottie parser internal (read error), under its recovered name json.JsonReadException (dead code in the app).
package json;

public class JsonReadException extends Exception {
}
