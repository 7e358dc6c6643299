/*
 * Dispatches a view click by an integer type and casts target to the class that each branch
 * expects. Type 0 waits on the exit screen and type 1 dismisses a dialog. Type 2 forwards the
 * click to the creation screen's own onClick, and type 3 dismisses a bottom sheet. Every other
 * type treats target as the postfix-name screen, which either warns about an empty suffix or shows
 * an interstitial before continuing.
 */
package clicks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ads.InterstitialAds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.Z_Folders.Z_ExitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.OpenLanguageAfterAd;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Postfix_Name_Activity;

import app.audiolist.AudioListActivity;

public final class ClickHandler implements View.OnClickListener {
    // Selects which click action runs on target.
    public final int type;
    /**
     * Must be an instance of the class that matches type, otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type    = type;
        this.target  = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {

            case 0: {
                Z_ExitActivity activity = (Z_ExitActivity) target;
                int code = Z_ExitActivity.defaultValue;
                activity.waitUntilElapsed();
                return;
            }

            case 1: { // dialog dismiss
                Dialog dialog = (Dialog) target;
                int code = AudioListActivity.defaultCode;
                dialog.dismiss();
                return;
            }

            case 2: { // My Creation listener
                MyCreationActivity activity = (MyCreationActivity) target;
                // Passes the same view through, so the creation screen decides what to do from the
                // view that was clicked.
                activity.onClick(v);
                return;
            }

            case 3: { // dialog dismiss
                BottomSheetDialog btn = (BottomSheetDialog) target;
                int code = StartActivity.ZERO;
                btn.dismiss();
                return;
            }

            default: { // postfix name must be set before going on
                Postfix_Name_Activity activity = (Postfix_Name_Activity) target;
                // A null suffix counts as empty here as well; the duration 0 passed to the toast
                // is Toast.LENGTH_SHORT.
                if (TextUtils.isEmpty(activity.defaultSuffix)) {
                    Toast.makeText(activity,
                            "Please Enter Postfix Name....!!!", 0).show();
                } else {
                    // OpenLanguageAfterAd receives the activity as the step that follows the ad.
                    InterstitialAds.showForwardInterstitial(activity,
                            new OpenLanguageAfterAd(activity));
                }
                return;
            }
        }
    }
}
