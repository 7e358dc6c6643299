/*
 * An in-memory SQLite provider is registered under the MediaStore authority, so tests can add
 * audio and video rows through the ContentResolver and the app's own queries read them back.
 * install() must run before add(), because add() goes through the resolver to this provider. Each
 * Uri is sent to the audio or video table by table(). call() answers with a PendingIntent, which a
 * screen can launch as the system's delete request. update() changes nothing and getType() gives
 * null.
 */
package selectlists;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's MediaStore in a test: audio and video rows the test inserts through the
 * ContentResolver, and the delete request the system answers (the test then plays the user).
 */
public final class MediaRows extends ContentProvider {
    /**
     * Made in onCreate with a null path, so the database lives only in memory and its rows belong
     * to this one provider instance.
     */
    private SQLiteDatabase db;

    public static void install() {
        // Robolectric creates the provider, runs onCreate and routes MediaStore Uris to it, so
        // each call starts with two empty tables.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Inserts a row for a file, as the media scanner would. */
    public static Uri add(Uri table, File file, String title, int durationMs) {
        ContentValues v = new ContentValues();
        // The keys match the columns made in onCreate; _size comes from file.length(), which is 0
        // for a file that does not exist.
        v.put("_data", file.getAbsolutePath());
        v.put("title", title);
        v.put("artist", "test");
        v.put("duration", durationMs);
        v.put("_size", file.length());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        return resolver.insert(table, v);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String t : new String[]{"audio", "video"}) {
            // Both tables share one schema; _id INTEGER PRIMARY KEY lets SQLite number the rows 1,
            // 2, 3 in insert order.
            db.execSQL("CREATE TABLE " + t + " (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT,"
                    + " duration INTEGER, _size INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        // Only the path is checked: the Video external Uri has "/video/" in its path and reads
        // video, while every other Uri, audio included, reads audio.
        return uri.getPath().contains("/video/") ? "video" : "audio";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query(table(uri), projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the caller's Uri, so the first audio insert returns the
        // audio table Uri ending in /1.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // Method, arg and extras are ignored; the Bundle's "result" holds an immutable activity
        // PendingIntent for action "delete-request", which the screen can launch and the test then
        // answers.
        out.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("delete-request"), PendingIntent.FLAG_IMMUTABLE));
        return out;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only rows are removed; files on disk stay, so a test that deletes must remove the file
        // itself.
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
