/*
 * Handles a tap on a suffix row. It stores the position and the matching text from the adapter's
 * postfix list in the activity, then redraws the list to show the selection.
 */
package app.ringtone;

import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Postfix_Name_Activity;

/** A tapped suffix row becomes the suffix spoken after the name. */
public final class PostfixClickListener implements View.OnClickListener {
    public final Postfix_Name_Activity.PostfixAdapter adapter;
    public final int position;

    public PostfixClickListener(Postfix_Name_Activity.PostfixAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Postfix_Name_Activity activity = (Postfix_Name_Activity) adapter.inflater.getContext();
        activity.selectedIndex = position;
        // The position must lie inside postfixList; an index beyond it throws.
        activity.defaultSuffix = adapter.postfixList[position];
        adapter.notifyDataSetChanged();
    }
}
