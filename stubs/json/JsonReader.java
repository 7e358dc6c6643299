// Plain stand-in for a Lottie parser internal (JSON reader), under its recovered name json.JsonReader (dead code in the app).
package json;

public abstract class JsonReader {
    public abstract int peek() throws JsonReadException;

    public abstract double nextDouble() throws JsonReadException;

    public abstract boolean hasNext() throws JsonReadException;

    public abstract void skipValue() throws JsonReadException;
}
