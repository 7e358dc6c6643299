/*
 * Shows a Facebook native ad in a host container once the ad loads. onAdLoaded may slide the
 * template in, then replaces the container's contents with the ad layout. It fills the ad's text,
 * choices badge and call-to-action button, colours them from the controller's settings, and
 * registers the views for interaction. On error, control goes back to the controller, which is
 * asked to load again into the same container.
 */
package app.ads

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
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
import java.util.ArrayList

class NativeAdBinder3(
    val container: ViewGroup,
    val adController: NativeAdLoader2,
    val templateView: TemplateView,
    val nativeAd: NativeAd,
    val nativeAdLayout: NativeAdLayout
) : NativeAdListener {

    @SuppressLint("WrongConstant")
    override fun onAdLoaded(ad: Ad) {

        // The remote settings decide whether the template slides in.
        if (adController.settings.slideInAnimation().toBoolean() == true) {

            val animationSlideIn = AnimationUtils.loadAnimation(
                templateView.context,
                R.anim.slide_in
            )
            templateView.startAnimation(animationSlideIn)
        }

        // Clearing first leaves the ad layout as the container's only child; addView throws if the
        // view still has another parent.
        container.removeAllViews()
        container.addView(nativeAdLayout)

        nativeAdLayout.findViewById<LinearLayout>(R.id.ad_choices_container).apply {
            // Emptying the slot stops a second AdOptionsView from stacking up if this callback
            // runs again.
            removeAllViews()
            addView(
                AdOptionsView(adController.context, nativeAd, nativeAdLayout),
                0
            )
        }

        val nativeAdTitle = nativeAdLayout.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = nativeAdLayout.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdIconView = nativeAdLayout.findViewById<MediaView>(R.id.native_ad_icon)
        val sponsoredLabel = nativeAdLayout.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = nativeAdLayout.findViewById<Button>(R.id.native_ad_call_to_action)
        nativeAdTitle.text = nativeAd.advertiserName

        nativeAdLayout.findViewById<TextView>(R.id.native_ad_body).text = nativeAd.adBodyText

        nativeAdLayout.findViewById<TextView>(R.id.native_ad_social_context).text =
            nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        // The setting must be bare hex digits, because "#" is prepended; "FF0000" becomes
        // "#FF0000", and an unparsable value makes parseColor throw.
        nativeAdCallToAction.setBackgroundColor(Color.parseColor("#" + adController.settings.buttonColor()))
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Only the call-to-action button is made clickable; media and icon are passed separately.
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(
            nativeAdLayout,
            nativeAdMedia,
            nativeAdIconView,
            clickableViews
        )

        container.setBackgroundColor(Color.parseColor("#" + adController.settings.backgroundColor()))
    }

    override fun onError(ad: Ad, adError: AdError) {
        Log.d("RRRRR", "onError : ExtraFb_Native_Ads1")
        adController.loadNativeAdByMode(container)
    }

    override fun onAdClicked(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}

    override fun onMediaDownloaded(ad: Ad) {}
}
