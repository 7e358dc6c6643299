/*
 * Sets AdConstants.canShowAd to true when run, allowing the next ad to be shown.
 */
package app.ads;

public final class AdFlagEnableTaskG implements Runnable {

    public final int mode;

    public AdFlagEnableTaskG(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {

        AdConstants.canShowAd = true;
    }
}
