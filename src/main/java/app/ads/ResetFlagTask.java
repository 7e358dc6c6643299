/*
 * Runs after a delay to end the ad cool-down: codes 0, 1 and 2 each set AdConstants.canShowAd back
 * to true.
 */
package app.ads;

public final class ResetFlagTask implements Runnable {
    public final int action;   // which case

    public ResetFlagTask(int action) {
        this.action = action;
    }


    @Override
    public void run() {
        switch (action) {
            case 0:
                AdConstants.canShowAd = true;
                break;
            case 1:
                AdConstants.canShowAd = true;
                break;

            case 2:
                AdConstants.canShowAd = true;
                break;

            // Any other code leaves the flag untouched and shows a save-failure toast instead.
            default:
                Toaster.showToast("Something Wrong Can't Save This Audio Please Try with Another Audio", 1);


                break;

        }

    }
}
