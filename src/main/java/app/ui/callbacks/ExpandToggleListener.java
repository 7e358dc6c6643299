/*
 * Toggles a collapsible text block on each click. If downText is showing, it is faded, removed
 * from layout, the arrow switches to the drop-down image and the heading turns black. Otherwise
 * the reverse happens, with the heading in the main colour. The current visibility of downText
 * alone picks the branch, so no state is kept here.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

/**
 * Expand/collapse toggle for a text block with a drop-down icon.
 */
public final class ExpandToggleListener implements View.OnClickListener {

    public final TermConditionActivity activity;
    public final TextView downText;
    public final ImageView dropdownIcon;
    public final TextView text;

    public ExpandToggleListener(TextView downText, ImageView dropdownIcon,
                                 TextView text, TermConditionActivity activity) {
        this.downText = downText;
        this.dropdownIcon = dropdownIcon;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (downText.getVisibility() == View.VISIBLE) {
            downText.animate().alpha(0.0f);
            downText.setVisibility(View.GONE);
            dropdownIcon.setImageResource(R.drawable.ic_drop_down);
            // Colours come from the activity's resources, so the activity must still be alive when
            // the click fires.
            text.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            downText.animate().alpha(1.0f);
            downText.setVisibility(View.VISIBLE);
            dropdownIcon.setImageResource(R.drawable.ic_drop_up);
            text.setTextColor(activity.getResources().getColor(R.color.mainColor));
        }
    }
}
