/*
 * Recursively empties a folder, leaving the folder itself in place.
 */
package storage;

import java.io.File;

public final class CacheCleaner {

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void clean(File directory) {
        // A null argument, a plain file or an unreadable folder gives a null listing, so the call
        // does nothing.
        File[] children = directory == null ? null : directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are emptied first because File.delete cannot remove a folder that
                // still has entries.
                clean(child);
            }
            child.delete();
        }
    }
}
