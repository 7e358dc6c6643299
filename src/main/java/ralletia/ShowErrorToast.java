/*
 * Shows a fixed short save-failure toast; SaveAudioCallback posts it through runOnUiThread.
 */
package ralletia;

import android.widget.Toast;

import app.ads.Toaster;

public final class ShowErrorToast implements Runnable{
    @Override
    public final void run() {
        Toaster.show("Something Wrong Can't Save This Audio Please Try Again",Toast.LENGTH_SHORT);
    }
}
