/*
 * Lists device audio files from the MediaStore whose MIME type, worked out from the file path's
 * extension, matches the given lists, and supplies that MIME lookup. queryAudioFiles reads every
 * column of every external audio row. It handles the first row in its own block of column lookups
 * and the remaining rows in a loop, building an AudioFile for each accepted row with a non-zero
 * size. Errors on a row are caught and that row is dropped, and the list is returned in reverse
 * cursor order.
 */
package mediaquery;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import model.AudioFile;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

import java.util.ArrayList;
import java.util.Collections;

public final class AudioFiles {

    /**
     * Starts from Android's extension table, then overrides the result for .mp3, .mp2, .aac, .wav
     * and .m4a, compared case-sensitively; "/music/a.m4a" yields "audio/mp4", while "/music/a.MP3"
     * keeps whatever the table returned.
     */
    public static String getMimeType(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String type = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        // Keeps the text from the last dot onward, dot included; a path with no dot makes
        // substring(-1) throw StringIndexOutOfBoundsException, which the try blocks in
        // queryAudioFiles catch, so that row is dropped.
        String extension1 = filePath.substring(filePath.lastIndexOf("."));
        System.out.println("type: " + extension1);
        if (extension1.equals(".mp3") || extension1.equals(".mp2")) {
            type = "audio/mpeg";
        } else if (extension1.equals(".aac")) {
            type = "audio/aac";
        } else if (extension1.equals(".wav")) {
            type = "audio/x-wav";
        } else if (extension1.equals(".m4a")) {
            type = "audio/mp4";
        }

        return type;
    }


    /**
     * Both lists hold MIME strings that are compared with getMimeType of each row's _data path; a
     * value listed twice in arrMime adds a matching row twice.
     */
    public static ArrayList queryAudioFiles(ArrayList<String> arrMime, ArrayList<String> arrMines) {
        ArrayList list = new ArrayList();
        // A null projection, selection and sort order fetch all columns of all external audio rows
        // in the provider's default order; a null cursor gives an empty list.
        Cursor cursor = MusicEditorApplication.getAppContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            // moveToFirst positions on row one, which this block handles; the while loop below
            // continues with moveToNext from there, so each row is visited once.
            if (cursor.moveToFirst()) {

                String idColumn = "_id";

                try {
                    // The nested try blocks decide what a failure does: a failure in the title
                    // read or the column lookups clears idColumn, while a failure during matching
                    // only drops the first row.
                    int titleColum = cursor.getColumnIndex("title");
                    try {
                        Log.e("titleColum", cursor.getString(titleColum) + "    a");
                        int idIndex = cursor.getColumnIndex("_id");
                        int artistIndex1 = cursor.getColumnIndex("artist");

                        // titleIndex points at the duration column and artistIndex2 at the _data
                        // path, while artistIndex1 is the artist column.
                        int titleIndex = cursor.getColumnIndex("duration");
                        int artistIndex2 = cursor.getColumnIndex("_data");
                        int file_size = cursor.getColumnIndex("_size");

                        try {
                            Log.e("filenameasd", "" + cursor.getString(titleColum) + "          s      " + getMimeType(cursor.getString(artistIndex2)));

                            for (int i = 0; i < arrMime.size(); i++) {

                                // If arrMime[i] equals the row's type, the else branch adds the
                                // row directly; otherwise the arrMines entry at the same position
                                // i is compared.
                                if (!arrMime.get(i).equals(getMimeType(cursor.getString(artistIndex2)))) {
                                    for (int j = 0; j < arrMines.size(); j++) {
                                        if (arrMines.get(i).equals(getMimeType(cursor.getString(artistIndex2)))) {
                                            // Rows whose _size is 0 never become AudioFile
                                            // entries.
                                            if (cursor.getLong(file_size) == 0) {

                                            } else {
                                                // Arguments are artist, duration as int, extension
                                                // without its dot, id, MIME type, path, size and
                                                // title, in that order.
                                                AudioFile exportInfo = new AudioFile(
                                                        cursor.getString(artistIndex1),
                                                        cursor.getInt(titleIndex),
                                                        MimeTypeMap.getFileExtensionFromUrl(cursor.getString(artistIndex2)),
                                                        cursor.getString(idIndex),
                                                        getMimeType(cursor.getString(artistIndex2)),
                                                        cursor.getString(artistIndex2),
                                                        cursor.getLong(file_size),
                                                        cursor.getString(titleColum));
                                                list.add(exportInfo);
                                            }
                                        }
                                    }


                                } else {
                                    if (cursor.getLong(file_size) == 0) {

                                    } else {
                                        AudioFile exportInfo = new AudioFile(
                                                cursor.getString(artistIndex1),
                                                cursor.getInt(titleIndex),
                                                MimeTypeMap.getFileExtensionFromUrl(cursor.getString(artistIndex2)),
                                                cursor.getString(idIndex),
                                                getMimeType(cursor.getString(artistIndex2)),
                                                cursor.getString(artistIndex2),
                                                cursor.getLong(file_size),
                                                cursor.getString(titleColum));
                                        list.add(exportInfo);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } catch (Exception e) {
                        // the following rows are then looked up without an id column
                        idColumn = null;
                    }
                } catch (Exception ignored) {
                }


                // These start at zero; when a getColumnIndex inside an inner try throws, the value
                // from the previous row, or this zero, is used instead.
                String durationColumn = "duration";
                int pathColumn = 0;
                int sizeColumn = 0;
                int titleColumn = 0;
                int artistColumn = 0;
                int artistIndex = 0;
                int titleColum = 0;

                // Column indexes are looked up again on every row, and any exception in the body
                // drops just that row before the loop moves on.
                while (cursor.moveToNext()) {
                    try {
                        titleColum = cursor.getColumnIndex("title");
                        Log.e("titleColum", cursor.getString(titleColum) + "    a");
                        artistIndex = cursor.getColumnIndex(idColumn);
                        try {
                            artistColumn = cursor.getColumnIndex("artist");
                        } catch (Exception ignored) {

                        }

                        titleColumn = cursor.getColumnIndex(durationColumn);
                        try {
                            pathColumn = cursor.getColumnIndex("_data");
                            sizeColumn = cursor.getColumnIndex("_size");
                        } catch (Exception ignored) {

                        }


                        Log.e("filenameasd", "" + cursor.getString(titleColum) + "          s      " + getMimeType(cursor.getString(pathColumn)));

                        for (int i = 0; i < arrMime.size(); i++) {

                            // Same acceptance test as for the first row, with the branches
                            // swapped: a match with arrMime[i] adds the row, otherwise arrMines at
                            // position i is compared.
                            if (arrMime.get(i).equals(getMimeType(cursor.getString(pathColumn)))) {
                                if (cursor.getLong(sizeColumn) == 0) {

                                } else {
                                    AudioFile exportInfo = new AudioFile(
                                            cursor.getString(artistColumn),
                                            cursor.getInt(titleColumn),
                                            MimeTypeMap.getFileExtensionFromUrl(cursor.getString(pathColumn)),
                                            cursor.getString(artistIndex),
                                            getMimeType(cursor.getString(pathColumn)),
                                            cursor.getString(pathColumn),
                                            cursor.getLong(sizeColumn),
                                            cursor.getString(titleColum));
                                    list.add(exportInfo);
                                }


                            } else {
                                for (int j = 0; j < arrMines.size(); j++) {
                                    if (arrMines.get(i).equals(getMimeType(cursor.getString(pathColumn)))) {
                                        if (cursor.getLong(sizeColumn) == 0) {

                                        } else {
                                            AudioFile exportInfo = new AudioFile(
                                                    cursor.getString(artistColumn),
                                                    cursor.getInt(titleColumn),
                                                    MimeTypeMap.getFileExtensionFromUrl(cursor.getString(pathColumn)),
                                                    cursor.getString(artistIndex),
                                                    getMimeType(cursor.getString(pathColumn)),
                                                    cursor.getString(pathColumn),
                                                    cursor.getLong(sizeColumn),
                                                    cursor.getString(titleColum));
                                            list.add(exportInfo);
                                        }
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {

                    }
                }
            }
            cursor.close();
        }
        // Reversal puts the last row read first, so rows A, B, C come back as C, B, A.
        Collections.reverse(list);
        return list;
    }
}
