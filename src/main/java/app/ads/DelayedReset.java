package app.ads;

/**
 * Every type reopens interstitials; the value of type does not change the result.
 */
public final class DelayedReset implements Runnable {
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AdConstants.interstitialAllowed = true;
                return;
            case 1:
                AdConstants.interstitialAllowed = true;
                return;
            default:
                AdConstants.interstitialAllowed = true;
                return;
        }
    }

    public DelayedReset(int type) {
        this.type = type;
    }
}
