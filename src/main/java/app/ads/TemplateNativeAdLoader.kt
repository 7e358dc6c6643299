/*
 * Provides the fallback for an AdMob native ad shown in a TemplateView. On AdMob failure the
 * template is hidden and a Facebook NativeAd is loaded into a freshly inflated large layout.
 * TemplateAdListener binds the ad's text, media and call-to-action into that layout and puts it in
 * the container. On a Facebook error it keeps the template hidden and asks adManager for the large
 * promo ad. Unlike NativeAdLoader, binding has no catch and the container background is left as it
 * is.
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
import com.ads.TemplateView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R

class TemplateNativeAdLoader(
    val adView: TemplateView,
    val adManager: NativeAdLoader2,
    val container: ViewGroup
) : AdLoadCallback() {
    // Hides the template and loads a Facebook native ad into the container instead
    override fun onAdFailedToLoad(loadResult: AdResult) {
        // GONE removes the template from layout while the fallback loads, so it neither shows nor
        // takes space.
        adView.visibility = View.GONE
        val customLayout =
            LayoutInflater.from(adManager.context).inflate(R.layout.app_nativead_facebook_big, null)
        val nativeAdLayout = customLayout as NativeAdLayout
        val config = adManager.settings
        // The placement id is read from nativePlacementKey in prefs, or "" if unset.
        val nativeAd = com.facebook.ads.NativeAd(
            adManager.context,
            config.prefs.getString(config.nativePlacementKey, "")
        )
        val listener = TemplateAdListener(container, adManager, adView, nativeAd, nativeAdLayout)
        val builder = nativeAd.buildLoadAdConfig().withAdListener(listener).build()
        nativeAd.loadAd(builder)
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
    }

    class TemplateAdListener(
        val container: ViewGroup,
        val adManager: NativeAdLoader2,
        val adView: TemplateView,
        val nativeAd: NativeAd,
        val layout: NativeAdLayout
    ) : NativeAdListener {
        override fun onAdLoaded(ad: Ad) {
            // Clears whatever the container held before adding the filled layout, so only this ad
            // is shown.
            container.removeAllViews()
            container.addView(layout)
            val adChoicesContainer =
                (layout as View).findViewById<LinearLayout>(R.id.ad_choices_container)
            val adOptionsView = AdOptionsView(adManager.context, nativeAd, layout as NativeAdLayout?)
            // Emptied before inserting at index 0, so reloads keep a single AdOptionsView.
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
            nativeAdCallToAction.visibility =
                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdCallToAction.text = nativeAd.getAdCallToAction()
            val config = adManager.settings
            // buttonColor() is stored without the hash, so "2196F3" becomes "#2196F3"; a malformed
            // value makes parseColor throw out of onAdLoaded, since nothing here catches it.
            nativeAdCallToAction.setBackgroundColor(Color.parseColor("#" + config.buttonColor()))
            nativeAdSponsoredLabel.text = nativeAd.getSponsoredTranslation()
            val inner = ArrayList<View>()
            inner.add(nativeAdCallToAction)
            val backingData = nativeAd
            // The call-to-action is the only view in the clickable list; the media and icon views
            // are passed separately.
            backingData.registerViewForInteraction(layout, nativeAdMedia, nativeAdIcon, inner)
        }

        override fun onError(ad: Ad, adError: AdError) {
            // Keeps the template hidden and hands the container to the large promo ad.
            adView.visibility = View.GONE
            adManager.loadPromoLargeAd(container)
        }

        override fun onAdClicked(ad: Ad) {
        }

        override fun onLoggingImpression(ad: Ad) {
        }

        override fun onMediaDownloaded(ad: Ad) {
        }
    }
}
