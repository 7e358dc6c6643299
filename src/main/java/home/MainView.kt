package home

import android.app.Activity

/** The main menu screen as its presenter sees it. */
interface MainView {
    val activity: Activity

    fun openSelectActivity(db_url: Int)

    fun checkInternetConnection2()

    /** Offline: says so again (the tap is not carried out). */
    fun refresh() {
        checkInternetConnection2()
    }
}
