/*
 * Runnable that sets AdConstants.canShowAd to true whatever its type, ending the cooldown that the
 * interstitial callbacks start when they post it with a delay.
 */
package app.ads;

public final class DelayedReset implements Runnable {
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AdConstants.canShowAd = true;
                return;
            case 1:
                AdConstants.canShowAd = true;
                return;
            default:
                AdConstants.canShowAd = true;
                return;
        }
    }

    public DelayedReset(int type) {
        this.type = type;
    }
}
