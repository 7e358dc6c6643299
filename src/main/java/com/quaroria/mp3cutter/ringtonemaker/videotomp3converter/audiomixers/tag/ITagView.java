/*
 * Defines what the tag-editing presenter needs from its screen. It reads the edited fields through
 * the getters, sends the loaded tag back through onInitFinish, and drives the cover preview
 * through setCover and removeCover.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag;

import android.app.Activity;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.bean.Tag;

import model.AudioFile;

public interface ITagView {

    void doFinish();

    Activity getActivity();

    String getAlbum();

    String getArtist();

    String getComposer();

    int getDisc();

    String getName();

    int getTrack();

    int getYear();

    boolean isFinishing();

    void onInitFinish(final Tag tag);

    void removeCover();

    void setCover(final String path);

    void setHeaderTitle1(final AudioFile audioFile);

    void showMInterstitialAd();
}
