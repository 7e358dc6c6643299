// Plain stand-in for a Facebook SDK internal, under its recovered name appevents.FlushBehavior (dead code in the app).
package appevents;

public enum FlushBehavior {
    AUTO, EXPLICIT_ONLY
}
