package app.ads

import android.app.Activity
import androidx.fragment.app.l_2
import com.google.firebase.components.ComponentRegistrar
import org.json.JSONException

/**
 * Implements a feature callback, a factory and a registrar processor,
 * and holds a few small static helpers.
 */
class SdkBootstrap : w5.l_2.a_2, com.google.android.exoplayer2.extractor.ExtractorsFactory, pc.f_2 {

    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> = arrayOf(
        com.google.android.exoplayer2.extractor.amr.AmrExtractor()
    )

    /** Requests remote CloudBridge settings once the bridge is allowed to run. */
    override fun f(enabled: Boolean) {
        // When disabled, no request is built or sent.
        if (enabled) {
            val behavior = f5.g0_2.APP_EVENTS
            try {
                val callback = k5.c_2()
                val request = f5.y_2(null, "/cloudbridge_settings" + f5.u_2.b(), null, f5.f0.GET, callback)
                // The logger needs a non-null tag and checks whether the behaviour is enabled.
                k5.d_2.b as String
                f5.u_2.i(behavior)
                request.d()
            } catch (e: JSONException) {
                k5.d_2.b as String
                ko.t_2.i(e)
                f5.u_2.i(behavior)
            }
        }
    }

    /** Returns the components declared by the registrar. */
    override fun a(registrar: ComponentRegistrar) = registrar.getComponents()

    companion object {

        @JvmStatic
        fun appendNumber(text: String?, value: Int): String = "$text$value"

        @JvmStatic
        fun joinWithFragment(prefix: String?, fragment: l_2?, suffix: String?): String =
            "$prefix$fragment$suffix"

        @JvmStatic
        fun loadInterstitial(key: String?, activity: Activity?, adUnitId: String?, request: com.google.android.gms.ads.AdRequest?) {
            // Throws NullPointerException for a null key before any load is attempted.
            key!!
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, request, InterstitialLoadCallback())
        }

        /** Levels 1 to 3 are low, 4 and 5 are high; any other level fails. */
        @JvmStatic
        fun isHighLevel(level: Int): Boolean {
            if (level == 1) {
                return false
            }
            if (level == 2) {
                return false
            }
            if (level == 3) {
                return false
            }
            if (level == 4) {
                return true
            }
            if (level != 5) {
                throw NullPointerException()
            }
            return true
        }

        @JvmStatic
        fun priorityName(priority: Int): String = when (priority) {
            1 -> "LOW"
            2 -> "NORMAL"
            3 -> "HIGH"
            4 -> "IMMEDIATE"
            else -> "null"
        }
    }
}
