package contract

import android.app.Activity

/** Gives the activity that hosts a screen. */
interface ActivityProvider {
    val activity: Activity
}
