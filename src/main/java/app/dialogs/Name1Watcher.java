/*
 * Text watcher on the first name field that reruns TwoNameDialog.validateNames on every change, so
 * that field's error state and the dialog's valid flag follow each keystroke. The before and after
 * callbacks only null-check their arguments.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class Name1Watcher implements TextWatcher {
    public final TwoNameDialog dialog;

    public Name1Watcher(TwoNameDialog twoNameDialog) {
        this.dialog = twoNameDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable ) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        this.dialog.validateNames();
    }
}
