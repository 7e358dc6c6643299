// Plain stand-in for a Facebook SDK internal (HTTP method), under its recovered name f5.f0 (dead code in the app).
package f5;

public enum f0 {
    GET
}
