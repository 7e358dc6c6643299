/*
 * Holds the tag field keys, directory names, a file extension, an image MIME filter and a request
 * code as compile-time constants that the tag screens read directly.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.util;

/**
 * Shared constants for the tag screens.
 */
public class TagConstants {

    /* Tag field keys */
    public static final String TITLE = "title";
    public static final String TRACK = "track";
    public static final String YEAR = "year";
    public static final String ALBUM = "album";
    public static final String COMPOSER = "composer";
    public static final String DISC = "disc";
    public static final String ARTIST = "artist";

    /* Directory names */
    public static final String PHOTO_DIR = "Phone";
    public static final String PARSE_DIR = "Parse";
    public static final String AUDIO_DIR = "Audio";

    /* Misc */
    public static final String TXT = "txt";
    public static final String IMAGE_MIME_TYPE = "image/*";

    /**
     * Request code for the image picker, which a screen matches when the result comes back, so it
     * must differ from any other request code that screen uses.
     */
    public static final int PICK_IMAGE = 10001;
}
