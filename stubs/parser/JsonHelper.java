// Plain stand-in for a Lottie parser internal (JSON helpers), under its recovered name parser.JsonHelper (dead code in the app).
package parser;

import android.graphics.PointF;

import json.JsonReadException;
import json.JsonReader;

public final class JsonHelper {
    public static PointF parsePoint(JsonReader reader, float scale) throws JsonReadException {
        return new PointF();
    }
}
