package fonts;

import android.content.res.Resources;
import android.graphics.Typeface;

/** The typeface of the equalizer's band labels. */
public final class FontLoader {
    public static Typeface load(Resources resources) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
