/*
 * Builds ffmpeg argument strings for audio edits (fade in, fade out, volume change, two-track mix,
 * trim and stream copy) and runs one through AudioPath.execute, reporting the outcome to a
 * CommandCallback. Every builder starts with -y, so an existing output file is overwritten, and
 * places paths inside double quotes so that a path with spaces stays one argument. The builders
 * only assemble text, and nothing runs until a string is passed to runCommand.
 */
package ffmpeg;

import b2.AudioPath;

import app.ads.MiscUtils;

import callback.CommandCallback;

import t3.ExecuteCallback;
import t3.ExecutionSession;
import t3.ExitCode;

public final class FfmpegCommands {

    /**
     * Fades in from sample 0 over fadeDuration seconds, so fadeDuration "3" takes the first 3 s
     * from silence to full level.
     */
    public static String buildFadeInCommand(String inputPath, String outputPath, String fadeDuration) {
        StringBuilder sb = new StringBuilder("-y -i \"");
        sb.append(inputPath);
        sb.append("\" -af \"afade=t=in:ss=0:d=");
        sb.append(fadeDuration);
        sb.append("\"  \"");
        sb.append(outputPath);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Each input's first stream gets its own volume factor, then amix merges the two, and duration
     * is amix's length rule such as longest, shortest or first. For example, vol1 1.0f and vol2
     * 0.5f append as [0:0]volume=1.0[a];[1:0]volume=0.5[b]. The -vn flag drops video and
     * -map_metadata -1 strips input metadata.
     */
    public static String buildMixCommand(String path1, String path2, float vol1, float vol2, String duration, String outputPath) {
        StringBuilder sb = new StringBuilder("-y -i \"");
        sb.append(path1);
        sb.append("\" -i \"");
        sb.append(path2);
        sb.append("\" -filter_complex [0:0]volume=");
        sb.append(vol1);
        sb.append("[a];[1:0]volume=");
        sb.append(vol2);
        sb.append("[b];[a][b]amix=inputs=2:duration=");
        sb.append(duration);
        sb.append(" -vn -map_metadata -1 \"");
        sb.append(outputPath);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * The third argument is used as a decibel gain, not a time: "-6" becomes volume=-6dB and
     * lowers the level by 6 dB, while a positive value raises it.
     */
    public static String buildVolumeCommand(String inputPath, String outputPath, String fadeDuration) {
        StringBuilder sb = new StringBuilder("-y -i \"");
        sb.append(inputPath);
        sb.append("\" -af \"volume=");
        sb.append(fadeDuration);
        sb.append("dB\"  \"");
        sb.append(outputPath);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Takes no fade length from the caller, because every filter value here is fixed.
     */
    public static String buildFadeInStartCommand(String inputPath, String outputPath) {
        StringBuilder sb = new StringBuilder("-y -i \"");
        sb.append(inputPath);
        sb.append("\" -af \"afade=t=in:ss=0:ns=1:d=");
        // d=0 leaves the length to ns: a one-sample fade-in, so nothing audible fades.
        sb.append(0);
        sb.append("\"  \"");
        sb.append(outputPath);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * st is where the fade begins, in seconds, and d is its length. For example, trimDuration 27
     * with fadeDuration "3" fades out from 27 s to 30 s, so for a 30 s clip the caller passes the
     * clip length minus the fade.
     */
    public static String buildFadeOutCommand(String inputPath, String outputPath, long trimDuration, String fadeDuration) {
        StringBuilder sb = new StringBuilder("-y -i \"");
        sb.append(inputPath);
        sb.append("\" -af \"afade=t=out:st=");
        sb.append(trimDuration);
        sb.append(":d=");
        sb.append(fadeDuration);
        sb.append("\"  \"");
        sb.append(outputPath);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Putting -ss before -i seeks the input to startTime before reading, -t takes outputRate as
     * the output duration, and -c copy copies streams without re-encoding.
     */
    public static String buildTrimCommand(String startTime, String inputPath, String outputPath, String outputRate) {
        String concat = "-y -ss " + startTime;
        StringBuilder sb = new StringBuilder(concat);
        sb.append(" -i \"");
        sb.append(inputPath);
        sb.append("\"");
        sb.append("  -t ");
        sb.append(outputRate);
        sb.append(" -c copy");
        sb.append(" \"");
        sb.append("\"");
        sb.append(" -ar 16000");
        sb.append(" \"");
        sb.append(outputPath);
        return sb.toString();
    }

    public static String buildCopyCommand(String inputPath, String outputPath) {
        return MiscUtils.joinParts("-y -i \"", inputPath, "\" -c copy \"", outputPath, "\"");
    }

    /**
     * The result counts as success only when the session has a non-null exit code whose value is
     * 0. A null exit code, or any other value, calls onFailure, and each apply call fires exactly
     * one of the two callbacks.
     */
    public static void runCommand(String command, final CommandCallback callback) {
        AudioPath.execute(command, new ExecuteCallback() {
            @Override
            public final void apply(ExecutionSession session) {
                ExitCode returnCode = session.exitCode;
                boolean succeeded = false;
                if (returnCode != null && returnCode.value == 0) {
                    succeeded = true;
                }
                if (succeeded) {
                    callback.onSuccess();
                    return;
                }
                callback.onFailure();
            }
        });
    }
}
