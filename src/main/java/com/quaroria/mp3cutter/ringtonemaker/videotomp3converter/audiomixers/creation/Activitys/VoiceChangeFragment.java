/*
 * Configures an AudioListActivity screen by overriding two hooks: getActionCode returns 30001, and
 * getActionKey returns the output directory path looked up with that same code.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys;

import android.os.Build;

import storage.AudioPath;

import app.ads.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.audiolist.AudioListActivity;

public final class VoiceChangeFragment extends AudioListActivity {
    @Override
    public final int getActionCode() {
        return 30001;
    }

    @Override
    public final String getActionKey() {
        String path;
        // On API level 30 (Android 11) and above, the path comes from AppUtils; on older releases
        // it comes from AudioPath. Both use code 30001, matching getActionCode. Either null check
        // throws NullPointerException if its lookup yields null.
        if (Build.VERSION.SDK_INT >= 30) {
            path = AppUtils.getOutputDirectory(30001);
            Intrinsics.checkNotNullExpressionValue(path, "{\n            AudioPathF…irBy(getFrom())\n        }");
        } else {
            path = AudioPath.getSaveDirectory(30001);
            Intrinsics.checkNotNullExpressionValue(path, "{\n            AudioPath.…irBy(getFrom())\n        }");
        }

        return path;
    }
}
