// Plain stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (not served).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
