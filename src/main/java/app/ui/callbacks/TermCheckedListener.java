/*
 * Keeps the terms screen's agree and not-agree views in step with a checkbox: checked shows
 * tvAgree and hides tvNotAgree, and unchecked does the reverse. Both views are read from the
 * activity on each change, so they must be set before the first event.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;

public final class TermCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final TermConditionActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TermConditionActivity activity = this.activity;
        int i = TermConditionActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (isChecked) {
            View agree = activity.tvAgree;
            // A null view makes the Kotlin helper throw UninitializedPropertyAccessException
            // naming the property.
            if (agree == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvAgree");
                throw null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden label takes no layout space.
            agree.setVisibility(0);
            View notAgree = activity.tvNotAgree;
            if (notAgree == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNotAgree");
                throw null;
            }
            notAgree.setVisibility(8);
            // Returning keeps the unchecked branch from undoing this.
            return;
        }
        View agree2 = activity.tvAgree;
        if (agree2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvAgree");
            throw null;
        }
        agree2.setVisibility(8);
        View notAgree2 = activity.tvNotAgree;
        if (notAgree2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNotAgree");
            throw null;
        }
        notAgree2.setVisibility(0);
    }

    public TermCheckedListener(TermConditionActivity activity) {
        this.activity = activity;
    }
}
