// Plain stand-in for a Facebook SDK internal (graph request), under its recovered name f5.y_2 (dead code in the app).
package f5;

public final class y_2 {
    public y_2(Object accessToken, String graphPath, Object parameters, f0 method, Object callback) {
    }

    public void d() {
    }
}
