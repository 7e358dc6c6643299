/*
 * Keeps a NameDialog's validation state in step with its name field. Only onTextChanged acts: it
 * trims the current text and, if the result is empty, turns the divider red, shows the empty-name
 * message and sets valid to false. Otherwise it restores the normal divider color, hides the error
 * and sets valid to true. The OK handler in ConfirmClickListener reads valid, so the flag only
 * means something once this watcher has run.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {

    public final NameDialog dialog;

    public NameTextWatcher(NameDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        NameDialog nameDialog = this.dialog;
        // With trimming, "  " counts as empty and " a " as valid, the same test the OK handler
        // applies.
        String obj = StringsKt.trim(charSequence.toString()).toString();
        nameDialog.getClass();
        Intrinsics.checkNotNullParameter(obj, "str");
        if (TextUtils.isEmpty(obj)) {
            View view = nameDialog.dividerView;
            if (view != null) {
                view.setBackgroundColor(nameDialog.getContext().getResources().getColor(R.color.red_color));

                TextView textView = nameDialog.errorView;
                if (textView != null) {
                    textView.setText(nameDialog.getContext().getString(R.string.name_is_empty));
                    TextView textView2 = nameDialog.errorView;
                    if (textView2 != null) {
                        // 0 is View.VISIBLE.
                        textView2.setVisibility(0);
                        nameDialog.valid = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("errorView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("errorView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dividerView");
            throw null;
        }

        View view2 = nameDialog.dividerView;
        if (view2 != null) {
            view2.setBackgroundColor(nameDialog.getContext().getResources().getColor(R.color.common_dialog_divider_color));

            TextView textView3 = nameDialog.errorView;
            if (textView3 != null) {
                // 8 is View.GONE, so the error line also stops taking up layout space.
                textView3.setVisibility(8);
                nameDialog.valid = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dividerView");
        throw null;
    }
}
