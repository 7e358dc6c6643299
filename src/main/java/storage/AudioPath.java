package storage;

import android.content.Context;

import app.ads.AppUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

import java.io.File;

/**
 * Where the tools write: each tool code's save folder (the same one its result list reads) and
 * one working folder for temp files.
 */
public final class AudioPath {

    /** The tool's save folder, "" when it can't be made. */
    public static String getSaveDirectory(int code) {
        return AppUtils.getOutputDirectory(code);
    }

    /** The app's working folder for temp files. */
    public static String getTempDir() {
        Context context = MusicEditorApplication.getAppContext();
        File dir = new File(context.getFilesDir(), "temp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The save folder's name under the app's folder for a tool code. */
    public static String folderName(int code) {
        switch (code) {
            case 10002: return "Trim";
            case 10003: return "Merge";
            case 10004: return "Converter";
            case 10005: return "VideoToAudio";
            case 10006: return "Mix";
            case 10007: return "Compress";
            case 10008: return "Tag";
            case 10009: return "Split";
            case 10010: return "Reverse";
            case 10011: return "Speed";
            case 10012: return "Remove";
            case 10013: return "Mute";
            case 10014: return "Volume";
            case 30001: return "VoiceChange";
            case 30000001: return "NameRingtone";
            default: return "Audio";
        }
    }

    /** A suffix that keeps file names apart: the current time in milliseconds. */
    public static String fileSuffix() {
        return String.valueOf(System.currentTimeMillis());
    }
}
