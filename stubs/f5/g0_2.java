// Plain stand-in for a Facebook SDK internal (logging behavior), under its recovered name f5.g0_2 (dead code in the app).
package f5;

public enum g0_2 {
    APP_EVENTS
}
