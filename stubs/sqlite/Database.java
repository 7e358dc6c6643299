// Plain stand-in for an AndroidX SQLite database, under its recovered name sqlite.Database (dead code in the app).
package sqlite;

import android.database.Cursor;

public interface Database {
    Cursor query(Query query, Object cancellationSignal);
}
