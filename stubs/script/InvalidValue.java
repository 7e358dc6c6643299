// Plain stand-in for a Google Mobile Ads script-interpreter internal (invalid value), under its recovered name script.InvalidValue (dead code in the app).
package script;

public class InvalidValue extends Value {
}
