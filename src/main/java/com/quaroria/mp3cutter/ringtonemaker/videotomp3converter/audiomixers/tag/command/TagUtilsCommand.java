/*
 * Builds an argument list in FFmpeg command-line syntax that copies the input audio to outputPath
 * with new title, artist, album, composer, year, disc and track metadata, and hands it to
 * AudioPath.execute. isCoverChanged and coverPath choose one of three variants: keep every stream,
 * drop the picture stream, or add a new image as a second input. The outcome reaches the caller
 * only through the callback field. commandEx itself always returns false, so callback must be set
 * before calling it.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.command;

import android.text.TextUtils;

import b2.AudioPath;

import t3.ExecutionSession;
import t3.ExitCode;
import t3.ExecuteCallback;

import strings.BuilderUtils;

import callback.CommandCallback;

import paths.PathBuilder;

public class TagUtilsCommand {
    /**
     * False keeps the existing cover untouched; true means coverPath decides between removing it
     * and replacing it.
     */
    private final boolean isCoverChanged;
    private final String album;
    private final String composer;
    private final String title;
    private final String artist;
    private final String year;
    private final String disc;
    private final String track;
    private final String coverPath;
    private final String inputPath;
    private final String outputPath;
    /**
     * May stay null, in which case the command still runs but its outcome is dropped.
     */
    public CommandCallback callback;


    /**
     * Starts the command and returns at once with false; success or failure arrives later through
     * finish.
     */
    public boolean commandEx() {
        String command[];
        if (!isCoverChanged) {
            // Cover unchanged: "-c copy" copies every input stream, existing artwork included, and
            // "-y" overwrites outputPath if it exists. Each -metadata value is built from its key
            // prefix such as "title=" and the field's string.
            command = new String[]{"-y", "-i", inputPath, "-c", "copy", "-metadata", BuilderUtils.appendAll(PathBuilder.of("title="), title, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("artist="), artist, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("album="), album, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("composer="), composer, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("year="), year, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("disc="), disc, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("track="), track, ""), outputPath};
            AudioPath.execute(command, new ExecuteCallback() {
                @Override
                public void apply(ExecutionSession session) {
                    final ExitCode returnCode = session.exitCode;
                    finish(returnCode);
                }
            });

        } else {
            if (TextUtils.isEmpty(coverPath)) {
                // Cover removed: "-vn" drops the video stream that holds embedded artwork, and the
                // audio is stream-copied with the new tags.
                command = new String[]{"-y", "-i", inputPath, "-vn", "-c", "copy", "-metadata", BuilderUtils.appendAll(PathBuilder.of("title="), title, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("artist="), artist, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("album="), album, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("composer="), composer, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("year="), year, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("disc="), disc, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("track="), track, ""), outputPath};
                AudioPath.execute(command, new ExecuteCallback() {
                    @Override
                    public void apply(ExecutionSession session) {
                        final ExitCode returnCode = session.exitCode;
                        finish(returnCode);
                    }
                });
            } else {
                // New cover: the image becomes input 1, and the maps keep the first stream of the
                // audio (0:0) and the first stream of the image (1:0), both copied without
                // re-encoding.
                command = new String[]{"-y", "-i", inputPath, "-i", coverPath, "-map", "0:0", "-map", "1:0", "-c", "copy", "-metadata", BuilderUtils.appendAll(PathBuilder.of("title="), title, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("artist="), artist, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("album="), album, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("composer="), composer, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("year="), year, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("disc="), disc, ""), "-metadata", BuilderUtils.appendAll(PathBuilder.of("track="), track, ""), outputPath};
                AudioPath.execute(command, new ExecuteCallback() {
                    @Override
                    public void apply(ExecutionSession session) {
                        final ExitCode returnCode = session.exitCode;
                        finish(returnCode);
                    }
                });
            }
        }
        return false;

    }

    /**
     * Turns the exit code into a callback: only a non-null code with value 0 counts as success,
     * and null or any other value reports failure.
     */
    private void finish(ExitCode returnCode) {
        if (callback == null) {
            return;
        }
        if (returnCode != null && returnCode.value == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /**
     * The parameter order differs from the field order, and disc, track and year are strings here,
     * so callers must pass the arguments positionally in exactly this sequence.
     */
    public TagUtilsCommand(final String title, final String artist, final String album, final String composer, final String year, final String disc, final String track, final String coverPath, final String inputPath, final String outputPath, final boolean isCoverChanged) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.composer = composer;
        this.year = year;
        this.disc = disc;
        this.track = track;
        this.coverPath = coverPath;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.isCoverChanged = isCoverChanged;
    }
}
