/*
 * Video screen base that supplies its own activity as BaseView.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import player.VideoPlayPresenter;

public abstract class BaseVideoActivity extends BaseActivity implements BaseView {
    public VideoPlayPresenter videoPlayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, because BaseActivity.onCreate runs initUI and initData,
        // which may use the presenter.
        videoPlayPresenter = new VideoPlayPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
