/*
 * On click, dismisses the sheet, finishes every activity in the task through finishAffinity, and
 * then ends the process with status 0.
 */
package exit;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The exit sheet's "Exit" button: closes the sheet and the app.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int type;
    public final Activity activity;

    public ExitDialogClickListener(BottomSheetDialog dialog, int type, Activity activity) {
        this.dialog = dialog;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
        // The process ends here, so nothing after this call in the click path runs.
        System.exit(0);
    }
}
