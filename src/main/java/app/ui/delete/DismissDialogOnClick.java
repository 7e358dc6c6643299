/*
 * Clicking the attached view dismisses the given dialog; the listener does nothing else.
 */
package app.ui.delete;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogOnClick implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogOnClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
