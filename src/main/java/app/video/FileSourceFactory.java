package app.video;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

/** Hands the player the file source that was opened for the video. */
public final class FileSourceFactory implements DataSource.Factory {
    public final FileDataSource dataSource;

    public FileSourceFactory(FileDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public DataSource createDataSource() {
        return dataSource;
    }
}
