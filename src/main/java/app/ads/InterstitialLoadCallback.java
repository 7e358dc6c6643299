package app.ads;

public final class InterstitialLoadCallback extends a9.b_2 {

    @Override
    public void l(o8.k_2 adError) {
        // l clears the shared cache, so loadInterstitial's error path starts a fresh admob load.
        InterstitialAds.interstitialAd = null;
    }

    @Override
    public void o(Object interstitialAd) {
        // Cached for loadInterstitial's error path. The cast assumes an a9.a_2.
        InterstitialAds.interstitialAd = (a9.a_2) interstitialAd;
    }
}
