/*
 * Modes 0, 1 and 2 all set AdConstants.canShowAd to true. Any other mode calls u5.d_2.a.a() only
 * while the AtomicBoolean u5.d_2.b is false, and sets that flag first.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the ad flag in modes 0 to 2; otherwise runs a guarded SDK step once.
 */
public final class OnceInitTask implements Runnable {

    public final int mode;

    public OnceInitTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                AdConstants.canShowAd = true;
                return;
            case 1:
                AdConstants.canShowAd = true;
                return;
            case 2:
                AdConstants.canShowAd = true;
                return;
            default:
                // The whole step is skipped when b6.a_2.b returns true for u5.d_2, and any
                // Throwable goes to b6.a_2.a with the class instead of propagating.
                if (!b6.a_2.b(u5.d_2.class)) {
                    try {
                        AtomicBoolean started = u5.d_2.b;
                        if (!started.get()) {
                            // The flag is set before the call, so a call that throws is not
                            // retried on a later run.
                            started.set(true);
                            u5.d_2.a.a();
                        }
                    } catch (Throwable e) {
                        b6.a_2.a(u5.d_2.class, e);
                    }
                }
                return;
        }
    }

}
