// Plain stand-in for a Google Mobile Ads script-interpreter internal (number value), under its recovered name script.NumberValue (dead code in the app).
package script;

public class NumberValue extends Value {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
