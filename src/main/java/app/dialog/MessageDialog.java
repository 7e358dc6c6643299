/*
 * A notice dialog built from the common_dialog layout, with title, message, cancel and OK text
 * views. Both buttons share one DeleteDialogClickListener of kind 0, which tells them apart by
 * view id and does the work. This class only fills in the text and carries the listener, which
 * callers set before showing if OK should start the delete path.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDialog extends Dialog {

    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView okView;
    /**
     * An empty marker type: on OK the click handler casts the stored value to DeleteStateCallback,
     * and when it is null, OK just closes the dialog.
     */
    public DismissListener listener;

    public MessageDialog(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");

        DeleteDialogClickListener clik = new DeleteDialogClickListener(0, this);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail their null checks.
        setContentView(R.layout.common_dialog);

        View findViewById = findViewById(R.id.title_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.title_view)");
        this.titleView = (TextView) findViewById;

        View findViewById2 = findViewById(R.id.message_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.message_view)");
        this.messageView = (TextView) findViewById2;

        View findViewById3 = findViewById(R.id.cancel_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.cancel_view)");
        this.cancelView = (TextView) findViewById3;
        this.cancelView.setOnClickListener(clik);

        View findViewById4 = findViewById(R.id.ok_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.ok_view)");
        this.okView = (TextView) findViewById4;
        this.okView.setOnClickListener(clik);
    }

    public final void resetTitle() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(getContext().getString(R.string.common_notice));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");

            throw null;
        }
    }

    /**
     * i must be a string resource id; it is resolved through the dialog's context, so an unknown
     * id throws Resources.NotFoundException.
     */
    public final void setMessage(int i) {
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(getContext().getString(i));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messageView");

            throw null;
        }
    }

    public interface DismissListener {}
}
