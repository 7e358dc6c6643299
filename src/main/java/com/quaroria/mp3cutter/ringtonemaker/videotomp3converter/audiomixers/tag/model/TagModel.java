/*
 * Turns a content or file Uri into a readable path, falling back to copying the bytes into the
 * cache.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Finds a file path for a picked image: its MediaStore path, else a copy in the cache folder. */
public final class TagModel {

    public String queryPhotoPathBy(Uri uri) {
        ContentResolver resolver = MusicEditorApplication.getAppContext().getContentResolver();
        // file: Uris give their path directly, without a readability check.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Any query failure, such as a provider without that column, leaves path null and falls
        // through to the copy.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // Empty or unreadable paths go to the copy instead.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        // Every call writes the same cache file, replacing the previous copy.
        File copy = new File(MusicEditorApplication.getAppContext().getCacheDir(), "tagCover.jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // Any open or copy failure yields null.
            return null;
        }
    }
}
