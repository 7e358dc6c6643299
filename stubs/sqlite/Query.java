// Plain stand-in for an AndroidX SQLite query, under its recovered name sqlite.Query (dead code in the app).
package sqlite;

public interface Query {
}
