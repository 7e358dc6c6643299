/*
 * Acts as the fallback when an AdMob native ad fails. onAdFailedToLoad inflates the large Facebook
 * native layout, creates a Facebook NativeAd from the stored placement and starts its load.
 * NativeAdLoadListener then fills that layout and swaps it into the container on success, or asks
 * adManager for a promo banner in the same container on error. The container and layout are shared
 * by both classes, and the AdMob open, close and click callbacks do nothing.
 */
package app.ads

import com.google.android.gms.ads.AdListener as AdLoadCallback
import com.google.android.gms.ads.LoadAdError as AdResult
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R

class NativeAdLoader(
    val adManager: NativeAdLoader2,
    val container: ViewGroup
) : AdLoadCallback() {
    // Loads a Facebook native ad into the container
    override fun onAdFailedToLoad(loadResult: AdResult) {
        // Inflated with no parent, so the container stays unchanged until the Facebook ad loads.
        val customLayout =
            LayoutInflater.from(adManager.context).inflate(R.layout.app_nativead_facebook_big, null)
        val nativeAdLayout = customLayout as NativeAdLayout
        val config = adManager.settings
        val nativeAd = com.facebook.ads.NativeAd(
            adManager.context,
            config.prefs.getString(config.nativePlacementKey, "")
        )
        val listener = NativeAdLoadListener(adManager, container, nativeAdLayout, nativeAd)
        val builder = nativeAd.buildLoadAdConfig().withAdListener(listener).build()
        nativeAd.loadAd(builder)
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
    }

    class NativeAdLoadListener(
        val adManager: NativeAdLoader2,
        val container: ViewGroup,
        val layout: NativeAdLayout,
        val nativeAd: NativeAd
    ) : NativeAdListener {
        override fun onAdLoaded(ad: Ad) {
            // Any exception while binding, such as a missing view or a bad color, is printed;
            // views already added stay in the container.
            try {
                container.removeAllViews()
                container.addView(layout)
                val adChoicesContainer =
                    (layout as View).findViewById<LinearLayout>(R.id.ad_choices_container)
                val adOptionsView =
                    AdOptionsView(adManager.context, nativeAd, layout as NativeAdLayout?)
                // Emptied first so repeated loads into the same layout don't stack several
                // AdOptionsView entries.
                adChoicesContainer.removeAllViews()
                adChoicesContainer.addView(adOptionsView, 0)
                val nativeAdIcon = (layout as View).findViewById<MediaView>(R.id.native_ad_icon)
                val nativeAdTitle = (layout as View).findViewById<TextView>(R.id.native_ad_title)
                val nativeAdMedia = (layout as View).findViewById<MediaView>(R.id.native_ad_media)
                (layout as View).findViewById<View>(R.id.ad_unit)
                val nativeAdBody = (layout as View).findViewById<TextView>(R.id.native_ad_body)
                val nativeAdSocial =
                    (layout as View).findViewById<TextView>(R.id.native_ad_social_context)
                val nativeAdSponsoredLabel =
                    (layout as View).findViewById<TextView>(R.id.native_ad_sponsored_label)
                val nativeAdCallToAction =
                    (layout as View).findViewById<Button>(R.id.native_ad_call_to_action)
                nativeAdTitle.text = nativeAd.getAdvertiserName()
                nativeAdBody.text = nativeAd.getAdBodyText()
                nativeAdSocial.text = nativeAd.getAdSocialContext()
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                nativeAdCallToAction.visibility =
                    if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                nativeAdCallToAction.text = nativeAd.getAdCallToAction()
                val config = adManager.settings
                // Colors are stored without the hash: a buttonColor() of "FF8800" becomes
                // "#FF8800", and a malformed value makes parseColor throw into the catch below.
                nativeAdCallToAction.setBackgroundColor(Color.parseColor("#" + config.buttonColor()))
                nativeAdSponsoredLabel.text = nativeAd.getSponsoredTranslation()
                val inner = ArrayList<View>()
                inner.add(nativeAdCallToAction)
                val backingData = nativeAd
                // Only the call-to-action button is in the clickable list passed alongside the
                // media and icon views.
                backingData.registerViewForInteraction(layout, nativeAdMedia, nativeAdIcon, inner)
                val colorCode = "#" + adManager.settings.backgroundColor()
                // Set last, so if an earlier step throws, the container background keeps its old
                // color.
                container.setBackgroundColor(Color.parseColor(colorCode))
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        override fun onError(ad: Ad, adError: AdError) {
            // A failed Facebook load falls back to the promo banner in the same container.
            adManager.loadPromoBannerAd(container)
        }

        override fun onAdClicked(ad: Ad) {
        }

        override fun onLoggingImpression(ad: Ad) {
        }

        override fun onMediaDownloaded(ad: Ad) {
        }
    }
}
