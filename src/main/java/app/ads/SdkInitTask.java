/*
 * Modes 0, 1 and 2 all set AdConstants.canShowAd to true. Any other mode passes i5.h_2.c to
 * i5.i_2.b and then replaces that field with a new i5.d_2.
 */
package app.ads;

/**
 * Sets the ad flag in modes 0 to 2; otherwise runs a guarded SDK step.
 */
public final class SdkInitTask implements Runnable {

    public final int mode;

    public SdkInitTask(int mode) {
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
                // Skipped when b6.a_2.b returns true for i5.h_2, and any Throwable goes to
                // b6.a_2.a instead of propagating.
                if (!b6.a_2.b(i5.h_2.class)) {
                    try {
                        // The call gets the field's old value, since the field is replaced only
                        // after it returns; if it throws, the field is not replaced.
                        i5.i_2.b(i5.h_2.c);
                        i5.h_2.c = new i5.d_2();
                    } catch (Throwable e) {
                        b6.a_2.a(i5.h_2.class, e);
                    }
                }
                return;
        }
    }

}
