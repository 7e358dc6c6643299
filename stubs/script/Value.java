// Plain stand-in for a Google Mobile Ads script-interpreter internal (value), under its recovered name script.Value (dead code in the app).
package script;

public class Value {
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }
}
