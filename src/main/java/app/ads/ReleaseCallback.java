package app.ads;

public final class ReleaseCallback implements t8.b_2 {
    @Override
    public final void a() {
        AdsApplication instance = AdsApplication.instance;
    }
}
