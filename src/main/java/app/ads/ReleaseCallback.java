/*
 * Listens for Google Mobile Ads initialization to finish; the handler only reads
 * AdsApplication.instance into a local and does not look at the status.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ReleaseCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AdsApplication instance = AdsApplication.instance;
    }
}
