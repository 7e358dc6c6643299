/*
 * Shows the save-failure message; MuteSaveCallback posts it to the UI thread when the ffmpeg mute
 * command fails.
 */
package app.mute;

import app.ads.Toaster;

public final class SaveErrorToast
        implements Runnable {

    @Override
    public final void run() {
        Toaster.show("Something Wrong Can't Save This Audio Please Try Again", 0);
    }
}
