// Plain stand-in for kotlinx.coroutines.channels.ChannelResult (kotlinx-coroutines is not on the class path), under its recovered name vo.e_2, with Failed (b_2) and Closed (a_2).
package vo;

public final class e_2 {
    private e_2() {
    }

    public static class b_2 {
    }

    public static final class a_2 extends b_2 {
        public final Throwable a;

        public a_2(Throwable cause) {
            this.a = cause;
        }
    }
}
