package app.player.dialog;

/** The video preview dialog as its presenter sees it. */
public interface VideoPlayView {
}
