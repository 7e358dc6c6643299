/*
 * Wraps the main activity for the main menu. It reaches the activity through three typed
 * references to the same object, and uses them to check for a connected network and to open the
 * file select screen with a tool code.
 */
package adclose;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main.MainActivity;

import contract.ActivityProvider;
import home.MainView;

/** Presenter of the main menu: network check and opening the select screen. */
public final class CreationHost {
    public final MainView view;
    public final ActivityProvider owner;
    public final MainActivity activity;

    public CreationHost(MainActivity activity) {
        this.activity = activity;
        this.view = activity;
        this.owner = activity;
    }

    /**
     * Returns false when the connectivity service is missing or when there is no active network at
     * all.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager manager = (ConnectivityManager) view.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void openSelectActivity(int code) {
        view.openSelectActivity(code);
    }
}
