/*
 * A dialog that asks for a name, prefilled with a default, and reports the trimmed result through
 * NameDialogListener. NameTextWatcher checks the name again on every edit and flips valid,
 * ConfirmClickListener of kind 0 handles OK, and DialogClickListener of kind 2 handles Cancel.
 * Setting the default text at the end of the constructor fires the watcher, so valid starts true
 * for a default with visible characters and false for a blank one.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.ads.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class NameDialog extends Dialog {

    public static final int STATE_DEFAULT = 0;
    /**
     * Set only by the watcher and by the OK handler; OK ignores clicks while it is false.
     */
    public boolean valid;
    public EditText nameView;
    public View dividerView;
    public TextView errorView;
    /**
     * Assigned by the caller after construction; when it is null, OK still closes the dialog
     * without reporting the name.
     */
    public NameDialogListener listener;

    public NameDialog(Activity activity, String defaultName) {
        super(activity);

        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(defaultName, "name");

        final DialogClickListener clik = new DialogClickListener(2, this);
        ConfirmClickListener clik2 = new ConfirmClickListener(this, 0, activity);

        NameTextWatcher namehext = new NameTextWatcher(this);

        setContentView(R.layout.name_dialog);

        View findViewById = findViewById(R.id.name_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.name_view)");
        this.nameView = (EditText) findViewById;
        // The watcher is attached before the default text is set below, so that it checks the
        // default too.
        this.nameView.addTextChangedListener(namehext);

        View findViewById2 = findViewById(R.id.divider_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.divider_view)");
        this.dividerView = findViewById2;

        View findViewById3 = findViewById(R.id.error_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.error_view)");
        this.errorView = (TextView) findViewById3;

        View findViewById4 = findViewById(R.id.cancel_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.cancel_view)");
        ((TextView) findViewById4).setOnClickListener(clik);

        View findViewById5 = findViewById(R.id.ok_view);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.ok_view)");
        ((TextView) findViewById5).setOnClickListener(clik2);

        EditText editText = this.nameView;
        if (editText != null) {
            editText.setText(defaultName);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nameView");

            throw null;
        }
    }

    public interface NameDialogListener {
        void onCancel();

        void onOK(String name);
    }
}
