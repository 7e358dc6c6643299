/*
 * Dialog with two name fields that checks on every edit that both names, after trimming, are
 * non-empty and differ ignoring case. Each field has a watcher that calls validateNames. On a
 * failure it turns the field's divider red, shows an error text under it and sets valid to false.
 * On success it restores the divider colors, hides the errors and sets valid to true. The
 * constructor must look up every view before filling the fields, because setting the initial text
 * already fires the watchers. Clicks on cancel and ok go to a ClickDispatchListener and a
 * MultiClickListener built with this dialog.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.ClickDispatchListener;
import app.ads.MultiClickListener;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@SuppressLint("WrongConstant")
public final class TwoNameDialog extends Dialog {
    
    /**
     * Views are looked up once in the constructor, and validateNames reads them on every
     * keystroke.
     */
    public EditText name1View;
    public View divider1View;
    public TextView error1View;
    public EditText name2View;
    public View divider2View;
    public TextView error2View;
    /**
     * Outcome of the latest validateNames run: true only when both trimmed names are non-empty and
     * differ ignoring case, and false before any run.
     */
    public boolean valid;
    public Listener loadingDialog;
    /**
     * Both colors are resolved once from the application context. errorColor paints a failing
     * field's divider, and dividerColor restores a passing one.
     */
    public final int errorColor;
    public final int dividerColor;

    public interface Listener {

    }

    public static final int NO_FLAGS = 0;

    /**
     * name1 and name2 must not be null, and they become the initial texts of the two fields.
     */
    public TwoNameDialog(BaseActivity activity, String name1, String name2) {
        super(activity);

        Intrinsics.checkNotNullParameter(name1, "name1");
        Intrinsics.checkNotNullParameter(name2, "name2");

        // Both listeners get the value 2 and this dialog. The first is attached to cancel and the
        // second to ok.
        ClickDispatchListener clickDispatchListener = new ClickDispatchListener(2, this);

        MultiClickListener onNegativeClickListener = new MultiClickListener(2, this);

        Name1Watcher name1Watcher = new Name1Watcher(this);

        Name2Watcher name2Watcher = new Name2Watcher(this);

        errorColor = MusicEditorApplication.getAppContext().getResources().getColor(R.color.red_color);

        dividerColor = MusicEditorApplication.getAppContext().getResources().getColor(R.color.common_dialog_divider_color);

        setContentView( R.layout.two_name_dialog);

        View findViewById = findViewById( R.id.name_1_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.name_1_view)");
        this.name1View = (EditText) findViewById;

        // The watcher is attached before the text is set at the end of the constructor, so the
        // initial text is validated at once.
        this.name1View.addTextChangedListener(name1Watcher);

        View findViewById2 = findViewById( R.id.divider_1_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.divider_1_view)");
        this.divider1View = findViewById2;
        View findViewById3 = findViewById( R.id.error_1_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.error_1_view)");
        this.error1View = (TextView) findViewById3;

        View findViewById4 = findViewById(  R.id.name_2_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.name_2_view)");
        this.name2View = (EditText) findViewById4;

        this.name2View.addTextChangedListener(name2Watcher);

        View findViewById5 = findViewById(R.id.divider_2_view);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.divider_2_view)");
        this.divider2View = findViewById5;
        View findViewById6 = findViewById(R.id.error_2_view);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.error_2_view)");
        this.error2View = (TextView) findViewById6;

        View findViewById7 = findViewById(R.id.cancel_view);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.cancel_view)");
        TextView cancelView = (TextView) findViewById7;

        cancelView.setOnClickListener(clickDispatchListener);
        View findViewById8 = findViewById(R.id.ok_view);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.ok_view)");
        TextView okView = (TextView) findViewById8;
        okView.setOnClickListener(onNegativeClickListener);
        // Setting name1 runs validateNames while field 2 is still blank. With name1 "a" and name2
        // "b", the first run flags field 2 as empty. Setting "b" runs it again, which clears both
        // errors and sets valid to true.
        EditText editText = this.name1View;
        if (editText != null) {
            editText.setText(name1);


            EditText editText2 = this.name2View;
            if (editText2 != null) {
                editText2.setText(name2);
            } else {
                // The throw branches name the field found null. After the checked lookups above,
                // neither field can be null here.
                Intrinsics.throwUninitializedPropertyAccessException("name2View");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("name1View");
            throw null;
        }
    }

    
    /**
     * Checks field 1, then field 2, then the pair, and stops at the first failure. A failure on
     * field 1 therefore leaves field 2's error state as the previous run left it. Every path ends
     * either in a return that sets valid, or in a throw naming a null view field.
     */
    public final void validateNames() {
        EditText editText = this.name1View;
        if (editText != null) {
            // Trimmed before testing, so a name of only spaces counts as empty.
            String name1 = StringsKt.trim(editText.getText().toString()).toString();
            if (TextUtils.isEmpty(name1)) {
                View view = this.divider1View;
                if (view != null) {
                    view.setBackgroundColor(this.errorColor);
                    TextView textView = this.error1View;
                    if (textView != null) {
                        textView.setText((int) R.string.name_is_empty);
                        View view2 = this.error1View;
                        if (view2 != null) {
                            // 0 is View.VISIBLE. The 8 used below is View.GONE, so a hidden error
                            // takes no space.
                            view2.setVisibility(0);
                            this.valid = false;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("error1View");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("error1View");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("divider1View");
                throw null;
            }
            // Field 1 passes, so its divider color is restored and its error hidden before field 2
            // is checked.
            this.divider1View.setBackgroundColor(this.dividerColor);
            this.error1View.setVisibility(8);
            EditText editText2 = this.name2View;
            if (editText2 != null) {
                String name2 = StringsKt.trim(editText2.getText().toString()).toString();
                if (TextUtils.isEmpty(name2)) {
                    View view3 = this.divider2View;
                    if (view3 != null) {
                        view3.setBackgroundColor(this.errorColor);
                        TextView textView2 = this.error2View;
                        if (textView2 != null) {
                            textView2.setText((int) R.string.name_is_empty);
                            View view4 = this.error2View;
                            if (view4 != null) {
                                view4.setVisibility(0);
                                this.valid = false;
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("error2View");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("error2View");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("divider2View");
                    throw null;
                }

                // names must differ, ignoring case
                if (!StringsKt.equals(name1, name2, true)) {
                    // The names differ, so both fields are cleared and the pair is marked valid.
                    View view5 = this.divider1View;
                    if (view5 != null) {
                        view5.setBackgroundColor(this.dividerColor);
                        View view6 = this.error1View;
                        if (view6 != null) {
                            view6.setVisibility(8);
                            View view7 = this.divider2View;
                            if (view7 != null) {
                                view7.setBackgroundColor(this.dividerColor);
                                View view8 = this.error2View;
                                if (view8 != null) {
                                    view8.setVisibility(8);
                                    this.valid = true;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("error2View");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("divider2View");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("error1View");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("divider1View");
                    throw null;
                }
                // Same names, e.g. " Song " and "song", which trim to a case-insensitive match.
                // Both dividers turn red, but only field 2 shows the name_is_sample text, and
                // field 1's error stays hidden from the earlier step.
                View view9 = this.divider1View;
                if (view9 != null) {
                    view9.setBackgroundColor(this.errorColor);
                    View view10 = this.divider2View;
                    if (view10 != null) {
                        view10.setBackgroundColor(this.errorColor);
                        TextView textView3 = this.error2View;
                        if (textView3 != null) {
                            textView3.setText(R.string.name_is_sample );
                            View view11 = this.error2View;
                            if (view11 != null) {
                                view11.setVisibility(0);
                                this.valid = false;
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("error2View");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("error2View");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("divider2View");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("divider1View");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("name2View");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name1View");
        throw null;
    }
}
