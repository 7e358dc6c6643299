package app.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R

/**
 * A full-screen dialog that back and outside touches cannot close. It is left only through rlNext
 * which forwards to ActivityCloseListener; llAds opens the promo link and leaves the dialog up.
 */
class AppOpenDialog(
    context: Context,
    private val mActivityCloseListner: ActivityCloseListener
) : Dialog(context, R.style.dialog_theme) {

    @JvmField
    val listener: ActivityCloseListener = mActivityCloseListner

    lateinit var rlNext: RelativeLayout
    lateinit var llAds: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog sets these flags itself, so it stays modal whoever shows it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setContentView(R.layout.app_custom_appopen)

        // Stretch the dialog over the whole screen
        this.window!!.let { dialogWindow ->
            val layoutParams = dialogWindow.attributes
            layoutParams.width =
                Point().also { point ->
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
                        point
                    )
                }.x
            layoutParams.height =
                Point().also { point ->
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
                        point
                    )
                }.y
            dialogWindow.attributes = layoutParams
        }

        rlNext = findViewById(R.id.rlNext)

        llAds = findViewById(R.id.llAds)

        // Here dismiss runs before the listener; a listener exception is printed and the dialog
        // still ends up dismissed.
        rlNext.setOnClickListener { view ->
            dismiss()
            try {
                mActivityCloseListner.onAdClosed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        llAds.setOnClickListener {
            try {
                AdConstants.onButtonClick(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun show() {
        super.show()
    }
}
