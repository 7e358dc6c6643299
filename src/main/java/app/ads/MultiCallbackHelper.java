/*
 * Collects small unrelated helpers: code-to-name and arithmetic statics, and a preference check
 * that returns a fresh ad request builder. It also implements interface methods that test a cursor
 * for rows, supply a fragmented MP4 extractor, forward a callback and react to an enabled flag.
 */
package app.ads;

import android.content.SharedPreferences;
import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

public final class MultiCallbackHelper implements w5.l_2.a_2, v6.v.a_2, z6.d_2.b_2, com.google.android.exoplayer2.extractor.ExtractorsFactory {
    public static String describeLoadState(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "RESOURCE_CACHE";
        }
        if (i == 3) {
            return "DATA_CACHE";
        }
        if (i == 4) {
            return "SOURCE";
        }
        if (i == 5) {
            return "ENCODE";
        }
        // Codes 1 to 6 give names; every other code returns the string "null".
        return i != 6 ? "null" : "FINISHED";
    }

    public static float mapRange(float f, float f2, float f3, float f4) {
        // Shifts f by f2, scales by f3 and offsets by f4. For example, 5, 1, 2 and 10 give (5 - 1)
        // * 2 + 10 = 18.
        return ((f - f2) * f3) + f4;
    }

    public static com.google.android.gms.ads.AdRequest.Builder wrapPreferences(SharedPreferences sharedPreferences, String preferencesExpression, String editorExpression) {
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, preferencesExpression);
        // Each check throws with the given expression text when its value is null. The returned
        // builder carries nothing from the preferences or the editor.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), editorExpression);
        return new com.google.android.gms.ads.AdRequest.Builder();
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        l6.b_2 ignored = v6.v.n;
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor()};
    }

    @Override
    public void a(z6.d0_2.a_2 callback) {
        callback.a();
    }

    @Override
    public void f(boolean enabled) {
        // Only a true flag does anything. o5.h_2.b is set before o5.h_2.a() is called, and any
        // Throwable is passed to b6.a_2.a.
        if (enabled) {
            o5.h_2 ignored = o5.h_2.a;
            if (!b6.a_2.b(o5.h_2.class)) {
                try {
                    o5.h_2.b.set(true);
                    o5.h_2.a();
                } catch (Throwable e) {
                    b6.a_2.a(o5.h_2.class, e);
                }
            }
        }
    }
}
