package player;

import app.player.dialog.VideoPlayDialog;

import base.BaseView;

/** Holds the screen that plays a video preview and the preview dialog that is open. */
public final class VideoPlayPresenter {
    public final BaseView view;
    public VideoPlayDialog dialog;

    public VideoPlayPresenter(BaseView view) {
        this.view = view;
    }
}
