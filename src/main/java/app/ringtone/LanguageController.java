/*
 * Maps flag positions to speech locales and listens for the end of speech synthesis, setting the
 * activity's speechDone flag when an utterance finishes or fails.
 */
package app.ringtone;

import android.speech.tts.UtteranceProgressListener;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Language_Name_Activity;

import java.util.Locale;

/** The speech languages in flag order, and the end of the speech file. */
public final class LanguageController extends UtteranceProgressListener {
    /**
     * Position 0 is English and 7 is Canada; setLanguage ignores indices outside 0 to 7.
     */
    public static final Locale[] LOCALES = {Locale.ENGLISH, Locale.CHINESE, Locale.FRENCH, Locale.ITALIAN, Locale.JAPANESE, Locale.KOREAN, Locale.GERMAN, Locale.CANADA};
    public final Language_Name_Activity activity;

    public LanguageController(Language_Name_Activity activity) {
        this.activity = activity;
    }

    public final void setLanguage(int position) {
        if (activity.ttsEngine != null && position >= 0 && position < LOCALES.length) {
            activity.ttsEngine.setLanguage(LOCALES[position]);
        }
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        activity.speechDone = true;
    }

    @Override
    public void onError(String utteranceId) {
        // An error counts as finished too, so speechDone becomes true whether or not synthesis
        // succeeded.
        activity.speechDone = true;
    }
}
