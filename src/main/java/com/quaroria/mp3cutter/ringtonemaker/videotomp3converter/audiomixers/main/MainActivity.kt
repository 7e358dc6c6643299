/*
 * Builds the app's home screen: initUI inflates the layout, shows a toast when offline, may start
 * an in-app review, loads native and adaptive banner ads when the stored ad status is on, and
 * hands the tool buttons to one shared MainMenuClickListener. initData creates the CreationHost
 * and registers the activity with EventBusHelper, and onDestroy releases the banner and
 * unregisters it again. The back button and the name-ringtone button both go through an
 * interstitial, and only its close callback moves on, either finishing the activity or opening
 * Prefix_Name_Activity and then finishing.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import app.ads.InterstitialAds
import app.ads.NativeAdLoader2

import base.BaseActivity

import bus.EventBusHelper

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Prefix_Name_Activity
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity

import contract.ActivityProvider

import home.BannerAdListener
import home.MainView

import app.audiolist.MainMenuClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import playback.PlayEvent

import adclose.CreationHost

import audio.util.AudioUtils

class MainActivity : BaseActivity(), MainView, ActivityProvider {
    /**
     * Assigned in initData; nothing in this class reads it before then except onPlayEvent.
     */
    lateinit var mainPresenter: CreationHost

    /**
     * One listener instance is shared by every tool button below, so all of them route through the
     * same click handling.
     */
    private val clickListener: MainMenuClickListener =
        MainMenuClickListener(this, 1)

    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var bannerContainer: FrameLayout
    private lateinit var adaptiveBannerContainer: FrameLayout
    /**
     * Nullable because a banner is created only when ads are on and a banner id is set, and
     * onDestroy must cope with either case.
     */
    private var adView: AdView? = null

    init {
        ArrayList<Any>()
    }

    /**
     * Only warns and returns nothing. A null activeNetworkInfo (no default network) counts as
     * offline, just like a network that is present but not connected.
     */
    override fun checkInternetConnection2() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (!(networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected)) {
            Toast.makeText(this, "Please Check Your Internet Connection And Please Try Again", Toast.LENGTH_SHORT).show()

        }
    }

    override fun initUI() {

        // Must run before any findViewById call in this method, or those lookups find no views.
        setContentView(R.layout.activity_main)
        checkInternetConnection2()
        adaptiveBannerContainer=findViewById(R.id.adaptivebannerlay)
        shimmerFrameLayout = findViewById(R.id.frameShimmer)
        bannerContainer = findViewById(R.id.banner)
        // Hidden from the start, so the banner slot takes no space unless an ad later fills it.
        bannerContainer.visibility=View.GONE

        // The review flow is requested only when the inAppUpdate preference is non-empty, and it
        // is launched only if that request succeeds; a failed request is dropped without a
        // message.
        if(!SplashActivity.prefs.inAppUpdate.isNullOrEmpty())
        {   val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(this, task.result)
                }
            } }



        // The match ignores case, so "ON" or "On" also enable ads.
        if (SplashActivity.prefs.adsStatus().equals("on", ignoreCase = true)) {
            if (!SplashActivity.prefs.nativeAdId().isNullOrEmpty()) {
                // Each native slot gets its own loader instance.
                val native = NativeAdLoader2(this)
                native.loadLargeNativeAd(findViewById(R.id.nativeAd))
                val native1 = NativeAdLoader2(this)
                native1.loadLargeNativeAd(findViewById(R.id.nativeAd1))
            }
                 if (!SplashActivity.prefs.bannerAdId.isNullOrEmpty()) {
                val adContainer: ViewGroup = findViewById(R.id.banner)

                // The unit id comes from collapsibleBannerId, even though the check above tests
                // bannerAdId.
                adView = AdView(this)
                adView!!.adUnitId=SplashActivity.prefs.collapsibleBannerId!!

                // Window metrics exist only from API 30, so on older devices both values stay null
                // and the bounds are never read.
                val currentWindowMetrics: WindowMetrics? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager.currentWindowMetrics else null
                val bounds: Rect? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) currentWindowMetrics!!.bounds else null
                // Before the first layout pass the container reports a width of 0, which triggers
                // the fallback below.
                var adWidthPixels = adContainer.width.toFloat()
                if (adWidthPixels == 0f) {
                    // window metrics need API 30; older devices use the display width
                    adWidthPixels = bounds?.width()?.toFloat() ?: resources.displayMetrics.widthPixels.toFloat()
                }

                val density = resources.displayMetrics.density
                val adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidthPixels / density).toInt()

                    )

                adView!!.setAdSize(adSize)
                val extras = Bundle()
                // This network extra asks AdMob for a collapsible banner anchored at the bottom.
                extras.putString("collapsible", "bottom")
                val adRequest =
                    AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                adView!!.loadAd(adRequest)
                adView!!.adListener = BannerAdListener(this, adContainer)
                shimmerFrameLayout = findViewById(R.id.frameShimmer)
                bannerContainer = findViewById(R.id.banner)
                // While the ad loads, the shimmer placeholder is shown and the real banner
                // container stays hidden.
                shimmerFrameLayout.startShimmer()

                shimmerFrameLayout.visibility = View.VISIBLE
                bannerContainer.visibility = View.GONE

            }
        }
        findViewById<ImageView>(R.id.trim_audio_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.merge_audio_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.audio_converter_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.video_to_audio_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.mic_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.compress_audio_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.tag_editor_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.split_audio_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.reverse_audio_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.speed_editor_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.remove_part_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.mute_part_layout).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.volume_booster_layout).setOnClickListener(clickListener)

        findViewById<ImageView>(R.id.btn_voiceChange).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.btn_equalizer).setOnClickListener(clickListener)

        // The next screen opens from the interstitial's close callback, not directly from the
        // click.
        findViewById<ImageView>(R.id.btn_nameRingtone).setOnClickListener {
            val x = NameRingtoneAdClosedListener(this)
            InterstitialAds.showInterstitial(this, x)

        }
        // Passes false as the last argument to AudioUtils.setupToolbar.
        AudioUtils.setupToolbar(this, getString(R.string.app_name), false)

        findViewById<ImageView>(R.id.txtMycreation).setOnClickListener(clickListener)
    }

    override fun openSelectActivity(db_url: Int) {

        // Forwards db_url to SelectActivity unchanged.
        SelectActivity.launch(this,db_url)

    }
    /**
     * Implements ActivityProvider by returning this activity itself.
     */
    override val activity: Activity
        get() = this

    override fun initData() {
        mainPresenter = CreationHost(this)
        // Balanced by the unregister call in onDestroy. Without this registration, onPlayEvent is
        // never delivered.
        EventBusHelper.register(this)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected override fun onResume() {
        super.onResume()
    }

    /**
     * The ad view is destroyed and its reference cleared before super runs; the event bus
     * unregisters after super.
     */
    override fun onDestroy() {
        adView?.destroy()
        adView = null
        super.onDestroy()

        EventBusHelper.unregister(this)
    }

    /**
     * super is not called here, so the activity closes only when onAdClosed calls finish.
     */
    override fun onBackPressed() {
        InterstitialAds.showInterstitial(this@MainActivity,
            object : InterstitialAds.AdClosedListener {
                override fun onAdClosed() {
                    finish()
                }
            })

    }

    /**
     * listen play event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(playEvent: PlayEvent) {
        mainPresenter
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Passes results straight to the base class; this activity does no handling of its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val initialValue = 0
    }
    /**
     * Close callback for the name-ringtone interstitial: it starts Prefix_Name_Activity and then
     * finishes MainActivity, so back from there does not return to this screen.
     */
    class NameRingtoneAdClosedListener(private val activity: MainActivity) : InterstitialAds.AdClosedListener {
        override fun onAdClosed() {
            activity.startActivity(Intent(activity, Prefix_Name_Activity::class.java))
            activity.finish()
        }
    }
}
