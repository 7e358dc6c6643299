package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the last native ad that MiscUtils received.
 */
public final class ResultHolder {
    public static NativeAd value;
}
