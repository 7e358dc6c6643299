/*
 * Shows the fixed save-failure toast, posted to the UI thread when ffmpeg fails.
 */
package audio.util;

import app.ads.Toaster;

final public class SaveErrorNotifier implements Runnable {
    @Override public final void run() {
        Toaster.showToast("Something Wrong Can't Save This Audio Please Try Again", 0);
    }
}
