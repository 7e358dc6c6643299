/*
 * Runs one of several small jobs chosen by taskId as a Runnable. Ids 0, 1 and 2 all set
 * AdConstants.canShowAd to true. Id 3 turns on event tracking for each registered analytics
 * listener key, and any other id checks the process state through ActivityHelper.
 */
package app.ads

import activitymonitor.ActivityHelper
import analytics.AnalyticsHolder
import analytics.ListenerEntry
import android.app.ActivityManager
import android.content.Context
import appcontext.AppContextProvider
import errorhandling.ErrorLogger
import tracking.EventTracker

class BackgroundTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                AdConstants.canShowAd = true
            }

            1 -> {
                AdConstants.canShowAd = true
            }

            2 -> {
                AdConstants.canShowAd = true
            }

            3 -> {
                // A set keeps keys unique, so setEnabled runs once per distinct key even if
                // several listeners share one.
                val keys = HashSet<String>()
                val tag = AnalyticsHolder.TAG
                var listeners: Set<ListenerEntry>? = null
                // If ErrorLogger marks AnalyticsHolder disabled, or the lookup throws (the
                // throwable is logged), listeners stays null and nothing is enabled.
                if (!ErrorLogger.isDisabled(AnalyticsHolder::class.java)) {
                    try {
                        listeners = AnalyticsHolder.registry.getRegisteredListeners()
                    } catch (throwable: Throwable) {
                        ErrorLogger.log(AnalyticsHolder::class.java, throwable)
                    }
                }
                listeners?.forEach { listener ->
                    keys.add(listener.key)
                }
                keys.forEach {
                    EventTracker.setEnabled(it, true)
                }
            }

            else -> {
                val interval = ActivityHelper.interval
                if (!ErrorLogger.isDisabled(ActivityHelper::class.java)) {
                    try {
                        val application = AppContextProvider.getContext()
                        val activityManager =
                            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        ActivityHelper.checkProcessState(activityManager)
                    } catch (exception: Exception) {
                    } catch (throwable: Throwable) {
                        ErrorLogger.log(ActivityHelper::class.java, throwable)
                    }
                }
            }
        }
    }


}
