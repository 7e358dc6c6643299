// Plain stand-in for a Firebase Crashlytics internal value class and its builder, under the recovered names xc.d_2 and xc.d_2.a_2 (real names not known).
package xc;

public final class d_2 {
    public static final class a_2 {
        public String a;
        public String b;
        public String c;

        public d_2 a() {
            return new d_2();
        }
    }
}
