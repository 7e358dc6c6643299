package app.ui;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video.VideoToAudioActivity;

/**
 * Ивент закрытия рекламы: показ экрана выбора.
 */
public final class AdCloseListener implements InterstitialAds.AdClosedListener {

    /**
     * Окно загрузки видео, через {@link VideoLoader#activityRef} даёт ссылку на Activity.
     */
    public final VideoLoader host;

    /**
     * Конструктор параметров.
     *
     * @param host окно загрузки видео.
     */
    public AdCloseListener(final VideoLoader host) {
        this.host = host;
    }

    /**Ивент закрытия рекламы.*/
    @Override
    public final void onAdClosed() {
        final VideoToAudioActivity curActivity = (VideoToAudioActivity) host.activityRef;
        assert curActivity != null;
        //Вызов экрана выбора.
        SelectActivity.launch(curActivity, 10005);
        //Окончание работы текущего окна.
        final VideoToAudioActivity curActivity2 = (VideoToAudioActivity) host.activityRef;
        assert curActivity2 != null;
        curActivity2.onBackPressed();
    }
}
