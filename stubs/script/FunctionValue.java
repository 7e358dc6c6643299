// Plain stand-in for a Google Mobile Ads script-interpreter internal (function value), under its recovered name script.FunctionValue (dead code in the app).
package script;

import core.Interpreter;

import java.util.List;

public class FunctionValue extends Value {
    public Value call(Interpreter interpreter, List<Value> args) {
        return null;
    }
}
