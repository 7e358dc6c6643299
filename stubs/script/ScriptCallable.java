// Plain stand-in for a Google Mobile Ads script-interpreter internal (callable), under its recovered name script.ScriptCallable (dead code in the app).
package script;

import core.Interpreter;

import java.util.List;

public interface ScriptCallable {
    Value call(Interpreter interpreter, List<Value> args);
}
