/*
 * Shows a toast telling the user the audio could not be saved.
 */
package app.reverse;

import app.ads.Toaster;

public final class SaveErrorRunnable implements Runnable {
    @Override
    public final void run() {
        Toaster.show("Something Wrong Can't Save This Audio Please Try Again", 0);
    }
}
