package model;

import java.io.Serializable;

/**
 * An audio file as the pickers, tools and result lists hand it on ("AUDIO" extra). duration is
 * in milliseconds; extension is the text after the last dot; state is 1 when idle, 2 when playing.
 */
public class AudioFile implements Serializable {
    public String path;
    public String title;
    public String artist;
    public String album;
    public String genre;
    public String id;
    public String mimeType;
    public String extension;
    public int duration;
    public long size;
    public int state = 1;
    public boolean selected;

    public AudioFile() {
    }

    public AudioFile(String artist, int duration, String extension, String id, String mimeType, String path, long size, String title) {
        this.artist = artist;
        this.duration = duration;
        this.extension = extension;
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.title = title;
    }
}
