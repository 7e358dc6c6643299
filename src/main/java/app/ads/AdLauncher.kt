/*
 * Sits between a splash activity and its target intent and decides whether an ad is shown first.
 * launch reads AdConfig, zeroes the shared companion counters and checks connectivity. It then
 * picks a path from the stored ad type: a Facebook or AdMob interstitial, AppOpenDialog, or an
 * app-open ad. On every ad path the intent is handed to a listener, task or dialog and launch
 * returns; only when ads are off or offline does it start the intent and finish itself.
 */
package app.ads

import adnotifier.AdNotifier
import com.google.android.gms.ads.AdRequest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.google.android.gms.ads.appopen.AppOpenAd as SplashAdLoader
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd as InterstitialLoader

class AdLauncher {
    @JvmField var adManager: InterstitialLoader? = null
    /**
     * Replaced by each launch call, so it holds only the latest run's callback, much as the
     * companion counters hold only the latest run's state.
     */
    var callback: AdsApplication? = null

    companion object {
        @JvmField
        var launchCount = 0
        @JvmField
        var launchState = 0
    }

    fun launch(source_class: Activity, intent: Intent, callback: AdsApplication) {
        val config = AdConfig(source_class)
        this.callback = callback
        // Each splash run shows its own ad once.
        launchCount = 0
        launchState = 0
        if (config.adsEnabled().equals("on", true)) {
            var isConnected = false

            // A failed connectivity query is swallowed and leaves isConnected false, so the intent
            // opens directly.
            try {
                val connectivityManager =
                    config.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // activeNetworkInfo is null when there is no active network.
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) {
                    isConnected = true
                }
            } catch (exception: Exception) {
            }

            if (isConnected) {
                // Type "full" (any case) goes to interstitials, "url" to AppOpenDialog, and
                // anything else, including the "" default, to an app-open ad.
                val adType = config.prefs.getString(config.adTypeKey, "")
                if (adType.equals("full", true)) {
                    val requestBuilder = AdRequest.Builder().build()
                    // The Facebook path needs network "fb" (any case); InterstitialListener gets
                    // the ad itself plus the intent and callback.
                    if (config.adNetwork().equals("fb", true)) {
                        val interstitialAd = InterstitialAd(
                            source_class,
                            config.placementId()
                        )
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                            .withAdListener(
                                InterstitialListener(
                                    source_class,
                                    intent,
                                    callback,
                                    interstitialAd
                                )
                            ).build())
                    } else {
                        // Preloads need interstitials on and their flag at "1"; they start before
                        // the main load and are not awaited.
                        if (config.interstitialEnabled().equals(
                                "on",
                                true
                            )
                        ) {
                            if (config.preloadFlag().equals("1", true)) {
                                InterstitialAds.interstitialAd = null
                                var sharedPrefs =
                                    source_class.getSharedPreferences("USER PREFS", 0)
                                val editor = sharedPrefs.edit()
                                var builder = AdRequest.Builder().build()
                                // The preload uses the fixed Admob_Interstitial_Id1 key, while the
                                // load below uses the key named by config.interstitialKey.
                                var adTag = sharedPrefs.getString("Admob_Interstitial_Id1", "")
                                SdkBootstrap.loadInterstitial(adTag, source_class, adTag, builder)
                            }
                            if (config.nativePreloadFlag().equals("1", true)) {
                                // nativeAdId() must be non-null here; !! throws otherwise.
                                AdNotifier.notifyAd(source_class, config.nativeAdId()!!)
                            }
                        }
                        // The load finishes asynchronously, after launch has returned, so the
                        // intent is left to AppOpenLoadCallback.
                        val listener = AppOpenLoadCallback(source_class, intent, this, callback)
                        val adTag = config.prefs.getString(config.interstitialKey, "")!!
                        InterstitialLoader.load(source_class, adTag, requestBuilder, listener)
                    }
                } else {
                    if (config.prefs.getString(
                            config.adTypeKey,
                            ""
                        ).equals("url", true)
                    ) {
                        val dialog = AppOpenDialog(
                            source_class,
                            ActivityCloseListener(source_class, intent)
                        )
                        // The dialog also sets these in its onCreate; it closes only through its
                        // next button, which calls ActivityCloseListener.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        if (config.interstitialEnabled().equals(
                                "on",
                                true
                            )
                        ) {
                            if (config.preloadFlag().equals(
                                    "1",
                                    true
                                )
                            ) {
                                InterstitialAds.interstitialAd = null
                                val sharedPrefs =
                                    source_class.getSharedPreferences("USER PREFS", 0)
                                val editor = sharedPrefs.edit()
                                val builder = AdRequest.Builder().build()
                                val adTag =
                                    sharedPrefs.getString("Admob_Interstitial_Id1", "")
                                SdkBootstrap.loadInterstitial(adTag, source_class, adTag, builder)
                            }
                            if (config.nativePreloadFlag().equals(
                                    "1",
                                    true
                                )
                            ) {
                                AdNotifier.notifyAd(source_class, config.nativeAdId()!!)
                            }
                        }
                        val sharedPrefs =
                            source_class.getSharedPreferences("USER PREFS", 0)
                        val editor = sharedPrefs.edit()
                        val task = ActivityLaunchTask(source_class, intent, this)
                        val builder = AdRequest.Builder().build()
                        // The app-open unit id comes from Splash_OpenApp_Id; ActivityLaunchTask
                        // holds the intent and receives the load result.
                        val adTag = sharedPrefs.getString("Splash_OpenApp_Id", "")!!
                        SplashAdLoader.load(source_class, adTag, builder, task)
                    }
                }
                // Skips the direct start below; the intent is left to whatever was set up above.
                return
            }
        }
        // Ads are off or there is no network: open the target screen directly
        source_class.startActivity(intent)
        // finish() drops the splash activity, so going back from the target does not return to it.
        source_class.finish()
    }
}
