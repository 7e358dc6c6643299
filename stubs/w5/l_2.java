// Plain stand-in for a Facebook SDK internal (feature manager), under its recovered name w5.l_2 (dead code in the app).
package w5;

public final class l_2 {
    public static l_2 a;

    public static boolean c(b_2 feature) {
        return false;
    }

    public enum b_2 {
        ModelRequest, CrashShield, ThreadCheck
    }

    public interface a_2 {
        void f(boolean enabled);
    }
}
