/*
 * Runnable that turns AdConstants.canShowAd back on when run, so posting it through a Handler with
 * a delay lifts the ad block after that delay. The variant only picks a switch branch.
 */
package app.ads;

public final class FlagSetterTask implements Runnable {
    public final int variant;

    public FlagSetterTask(int variant) {
        super();
        this.variant = variant;
    }

    // Every variant re-enables showing ads.
    @Override
    public final void run() {
        switch (variant) {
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
}
