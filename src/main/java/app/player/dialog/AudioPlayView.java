/*
 * Calls a presenter makes to drive a player dialog: labels, seek bar range and position,
 * play/pause icon, and closing.
 */
package app.player.dialog;

public interface AudioPlayView {
    void close();

    void setCover(String str);

    void setDescription(String str);

    void setEndTime(String str);

    void setMaxProgress(int i);

    void setProgress(int i);

    void setStartTime(String str);

    void setTitleText(String str);

    void showPauseIcon();

    void showPlayIcon();
}
