/*
 * Holds one audio file's tags as plain strings, each null until set.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.bean;

/** The tags read from an audio file with ffmpeg's ffmetadata output. */
public final class Tag {
    private String title;
    private String artist;
    private String album;
    private String composer;
    /**
     * Year, disc and track are kept as unparsed text: a track of "3/12" is stored as given.
     */
    private String year;
    private String disc;
    private String track;
    /**
     * Path string, held like the tags and never checked here.
     */
    private String path;

    /**
     * Getters return null for any field never set.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
