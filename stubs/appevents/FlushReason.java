// Plain stand-in for a Facebook SDK internal, under its recovered name appevents.FlushReason (dead code in the app).
package appevents;

public enum FlushReason {
    TIMER
}
