package app.ads;

/**
 * Posted with a delay after an ad closes. The variant value does not change what run() does.
 */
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
                AdConstants.adShowing = true;
                return;
            case 1:
                AdConstants.adShowing = true;
                return;
            default:
                AdConstants.adShowing = true;
                return;
        }
    }
}
