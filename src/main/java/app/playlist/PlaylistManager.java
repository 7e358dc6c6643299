/*
 * Keeps one shared, mutable list of audio files, created lazily on the first getInstance call
 * under a class-level lock that is rechecked inside.
 */
package app.playlist;

import java.util.ArrayList;

import model.AudioFile;

public final class PlaylistManager {

    public static PlaylistManager instance;

    public final ArrayList<AudioFile> items = new ArrayList<>();

    /**
     * Returns 0 when the list is null, otherwise its size.
     */
    public final int getCount() {
        ArrayList<AudioFile> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public static PlaylistManager getInstance() {
        if (instance == null) {
            synchronized (PlaylistManager.class) {
                if (instance == null) {
                    instance = new PlaylistManager();
                }
            }
        }
        return instance;
    }
}
