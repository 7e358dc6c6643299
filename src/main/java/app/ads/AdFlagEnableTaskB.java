/*
 * Sets AdConstants.canShowAd to true; AdCloseCallback posts it after an ad is dismissed.
 */
package app.ads;

public final class AdFlagEnableTaskB implements Runnable {

    public final int mode;

    public AdFlagEnableTaskB(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {

        AdConstants.canShowAd = true;
    }
}
