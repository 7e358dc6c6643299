// Plain stand-in for a Google Mobile Ads script-interpreter internal (interpreter), under its recovered name core.Interpreter (dead code in the app).
package core;

import script.Value;

public class Interpreter {
    public Value evaluate(Value value) {
        return value;
    }
}
