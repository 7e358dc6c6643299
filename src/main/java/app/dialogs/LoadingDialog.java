/*
 * Shows the loading_dialog layout in a window stretched to fill its parent, and lets a tap on the
 * outer layout dismiss it. The dialog is its own click listener. onClick dismisses only when the
 * tapped view is that layout, the cancelable field is true and the dialog is showing.
 * setCancelable keeps that field in step with the framework's cancel setting.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog implements View.OnClickListener {

    /**
     * Mirrors the value last passed to setCancelable. It is true by default, so a freshly built
     * dialog can be dismissed by a tap.
     */
    public boolean cancelable = true;

    public LoadingDialog(Activity context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.loading_dialog);
        View findViewById = findViewById(R.id.loading_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.loading_layout)");
        LinearLayout linearLayout = (LinearLayout) findViewById;
        linearLayout.setOnClickListener(this);
        View findViewById2 = findViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.loading_view)");
        TextView loadingView = (TextView) findViewById2;
    }


    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // All three conditions must hold, so a tap while cancelling is off, or after the dialog
        // has gone, does nothing.
        if (view.getId() == R.id.loading_layout && this.cancelable && isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void setCancelable(boolean z) {
        super.setCancelable(z);
        // The value is also kept in the field so that tap-to-dismiss follows the same setting as
        // the framework's own cancelling.
        this.cancelable = z;
    }

    @Override
    public final void show() {
        super.show();
        WindowManager.LayoutParams attributes;
        Window window = getWindow();
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            // -1 is MATCH_PARENT, so the window fills its parent in both directions. The
            // attributes are written back only when a window exists.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(attributes);
        }
    }
}
