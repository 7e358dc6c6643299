// Plain stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (not served).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
