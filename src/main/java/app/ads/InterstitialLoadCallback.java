package app.ads;

public final class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        // A failed load clears the shared cache, so loadInterstitial's error path starts a fresh admob load.
        InterstitialAds.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        // Cached for loadInterstitial's error path.
        InterstitialAds.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) interstitialAd;
    }
}
