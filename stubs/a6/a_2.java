// Plain stand-in for a Facebook SDK internal (crash handler), under its recovered name a6.a_2 (dead code in the app).
package a6;

public final class a_2 implements Thread.UncaughtExceptionHandler {
    public static final Object b = new Object();
    public static String c;
    public static a_2 d;

    public a_2(Thread.UncaughtExceptionHandler previous) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }

    public static final class a_3 {
        public static void a() {
        }
    }
}
