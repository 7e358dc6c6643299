package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Native ads into a caller's container. No native ad network answers with an ad here, so every
 * container stays empty.
 */
public final class NativeAdLoader2 {

    public final Activity context;
    public final AdConfig settings;
    public final AdConfig adConfig;

    public NativeAdLoader2(Activity context) {
        this.context = context;
        this.settings = new AdConfig(context);
        this.adConfig = settings;
    }

    public void loadNativeAdByMode(ViewGroup container) {
    }

    public void loadNativeAd(ViewGroup container) {
    }

    public void loadLargeNativeAd(ViewGroup container) {
    }

    public void loadFacebookLargeAd(ViewGroup container) {
    }

    public void loadNativeBannerAdByMode(ViewGroup container) {
    }

    public void loadPromoBannerAd(ViewGroup container) {
    }

    public void loadPromoLargeAd(ViewGroup container) {
    }
}
