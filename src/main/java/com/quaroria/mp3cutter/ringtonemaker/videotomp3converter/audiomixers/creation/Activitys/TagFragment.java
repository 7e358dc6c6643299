/*
 * Configures an AudioListActivity screen with action code 10008. Its path is an "Audio" subfolder
 * of the AudioPath save directory for that code, used on every API level.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys;

import storage.AudioPath;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.audiolist.AudioListActivity;

public final class TagFragment extends AudioListActivity {
    @Override
    public final int getActionCode() {
        return 10008;
    }

    @Override
    public final String getActionKey() {
        // For a save directory D, the result is the absolute form of D/Audio. A relative D is
        // resolved against the process's working directory.
        String path = (new File(AudioPath.getSaveDirectory(10008), "Audio")).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "File(AudioPath.getSaveDi…)), \"Audio\").absolutePath");
        return path;
    }
}
