// Plain stand-in for a library internal, under its recovered name core.Payload (dead code in the app).
package core;

public class Payload {
}
