/*
 * Sets AdConstants.canShowAd to true; AdCloseCallback posts it after an ad fails to show.
 */
package app.ads;

public final class AdFlagEnableTaskA implements Runnable {

    public final int mode;

    public AdFlagEnableTaskA(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {

        AdConstants.canShowAd = true;
    }
}
