package home;

import android.app.Activity;

/** The main menu screen as its presenter sees it. */
public interface MainView {
    Activity getActivity();

    void openSelectActivity(int code);

    void checkInternetConnection2();

    default void refresh() {
        checkInternetConnection2();
    }
}
