/*
 * Handles clicks for two owners chosen by kind: kind 0 is the OK button of a NameDialog, and any
 * other kind is a row of an AudioListHolder. onClick casts the stored owner and extra argument
 * back according to kind, so the pair passed to the constructor must match it. The name path
 * checks the trimmed name again before reporting it and closing the dialog. The list path hands
 * the row's AudioFile to the holder's item listener.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import model.AudioFile;
import mergelist.AudioListHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfirmClickListener implements View.OnClickListener {

    /**
     * A NameDialog when kind is 0, otherwise an AudioListHolder.
     */
    public final Object dialog;
    public final int kind;
    /**
     * The Context used for colors and strings when kind is 0, otherwise the row's AudioFile.
     */
    public final Object context;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context;

        switch (kind) {
            // NameDialog
            case(0) : {
                NameDialog nameDialog = (NameDialog) this.dialog;
                context = (Context) this.context;
                Intrinsics.checkNotNullParameter(nameDialog, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // NameTextWatcher updates valid on each edit; while it is false the click does
                // nothing and the dialog stays open.
                if (nameDialog.valid) {
                    EditText editText = nameDialog.nameView;
                    if (editText != null) {
                        String str = StringsKt.trim(editText.getText().toString()).toString();
                        // Input made only of spaces, such as "   ", trims to "" and is refused
                        // here: the divider turns red and the empty-name message is shown.
                        if (TextUtils.isEmpty(str)) {
                            View view2 = nameDialog.dividerView;
                            if (view2 != null) {
                                view2.setBackgroundColor(context.getResources().getColor(R.color.red_color));
                                TextView errorView = nameDialog.errorView;
                                if (errorView != null) {
                                    errorView.setText(context.getString(R.string.name_is_empty));
                                    TextView errorView2 = nameDialog.errorView;
                                    if (errorView2 != null) {
                                        errorView2.setVisibility(View.VISIBLE);

                                        nameDialog.valid = false;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("errorView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("errorView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dividerView");
                                throw null;
                            }
                        } else {
                            NameDialog.NameDialogListener listener = nameDialog.listener;
                            if (listener != null) {
                                // The listener gets the trimmed name, so "  song " arrives as
                                // "song"; with no listener set, the dialog still closes.
                                listener.onOK(str);
                            }
                            if (nameDialog.isShowing()) {
                                nameDialog.dismiss();
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nameView");
                        throw null;
                    }
                }
                return;
            }

            // Every kind other than 0 lands here, so kind 1 and kind 5 behave alike.
            default: {
                AudioListHolder dialog = (AudioListHolder) this.dialog;
                AudioFile audioFile = (AudioFile) this.context;
                AudioListHolder.ItemListener listener = dialog.itemListener;
                if (listener != null) {
                    // With no item listener registered, the click is ignored.
                    listener.onItemSelected(audioFile);
                }

                return;

            }
        }
    }


    /**
     * The arguments run owner, kind, extra, unlike DeleteDialogClickListener, which takes kind
     * first.
     */
    public ConfirmClickListener(Object owner, int kind, Object param2) {
        this.kind = kind;
        this.dialog = owner;
        this.context = param2;
    }


}
