// Plain stand-in for a Lottie parser internal, under its recovered name parser.ValueParser (dead code in the app).
package parser;

import json.JsonReadException;
import json.JsonReader;

public interface ValueParser {
    Object readPoint(JsonReader reader, float scale) throws JsonReadException;
}
