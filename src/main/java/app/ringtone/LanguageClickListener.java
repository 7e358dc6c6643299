/*
 * Handles a tap on a language flag. It records the position in the activity, switches the speech
 * engine to the matching locale, and redraws so the list shows the new choice.
 */
package app.ringtone;

import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Language_Name_Activity;

/** A tapped flag becomes the speech language. */
public final class LanguageClickListener implements View.OnClickListener {
    public final Language_Name_Activity.LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(Language_Name_Activity.LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Language_Name_Activity activity = (Language_Name_Activity) adapter.inflater.getContext();
        activity.selectedIndex = position;
        // The position doubles as an index into LanguageController.LOCALES, so flag order must
        // match that array.
        activity.controller.setLanguage(position);
        adapter.notifyDataSetChanged();
    }
}
