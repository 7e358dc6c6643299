/*
 * Shadows MediaMetadataRetriever so that, when no metadata is registered for an existing file,
 * Device.known is called on it and the lookup is repeated. setDataSource records the path that
 * extractMetadata needs.
 */
package tools.c2;

import android.media.MediaMetadataRetriever;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import testutil.Device;

/** The metadata reader as a device has it: a file the tool has just written is read by ffprobe. */
@Implements(MediaMetadataRetriever.class)
public class ProbingRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        // Device.known runs only when the value is missing, a path was set and it names a regular
        // file; otherwise the stored value is returned as is.
        if (super.extractMetadata(key) == null && path != null && new File(path).isFile()) {
            try {
                Device.known(new File(path));
            } catch (Exception e) {
                // The overridden method declares no checked exceptions, so the failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
        return super.extractMetadata(key);
    }
}
