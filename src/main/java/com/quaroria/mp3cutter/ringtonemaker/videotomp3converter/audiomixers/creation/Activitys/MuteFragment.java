/*
 * Configures an AudioListActivity screen with action code 10013. getActionKey picks the AppUtils
 * directory on API 30 and above and the AudioPath directory below it.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys;

import android.os.Build;

import storage.AudioPath;

import app.ads.AppUtils;

import app.audiolist.AudioListActivity;

public class MuteFragment extends AudioListActivity {
    @Override
    public final int getActionCode() {
        return 10013;
    }

    @Override
    public final String getActionKey() {
        // The lookup result is returned as it is, with no null check, so a null from either source
        // reaches the caller.
        return Build.VERSION.SDK_INT >= 30 ? AppUtils.getOutputDirectory(10013) : AudioPath.getSaveDirectory(10013);
    }
}
