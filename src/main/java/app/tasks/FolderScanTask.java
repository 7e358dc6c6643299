/*
 * Builds a list of AudioFile entries, one per readable media file, for a folder. A folder named
 * "Audio Editor" is scanned one level down, through each of its subfolders, while any other folder
 * is scanned directly. Each file's title and extension come from its name, and its duration from
 * MediaMetadataRetriever. A file whose duration can't be read is left out. The list is returned in
 * reverse listing order, or null when the folder is missing or has no entries.
 */
package app.tasks;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import background.BackgroundTask;

import model.AudioFile;

public final class FolderScanTask extends BackgroundTask {

    /**
     * Folder to scan. Its last path segment picks the scan mode.
     */
    public final String folderPath;

    @Override
    public final Object doInBackground( Object[]  voidArr) {

        Object result = null;
        File[] listFiles;

        String folderPath1 = folderPath;

// Takes the text after the last '/', e.g. "/storage/emulated/0/Music/Audio Editor" gives "Audio
// Editor". A path without '/' is compared whole.
if (folderPath.substring(folderPath.lastIndexOf("/") + 1).equals("Audio Editor")) {
    File file = new File(folderPath1);
    File[] folderList = file.listFiles();
    boolean folderExst = file.exists();
    ArrayList<AudioFile> audioFileList = null;
    if (folderExst && folderList != null && folderList.length > 0) {

        audioFileList = new ArrayList<AudioFile>();
        // result points at the list before it is filled, so a folder with entries yields a list
        // even if no file in it is readable.
        result = audioFileList;

        for (File file1 : folderList) {
            // This one child is swapped for its Audio subfolder, so its files are read from there.
            if (file1.toString().equals("/storage/emulated/0/Music/Audio Editor/Tag"))
            {
                file1 = new File(file1 + "/Audio");
            }


            if (!file1.exists()) {
                continue;
            } else {

                // listFiles returns null for a plain file, so entries that are not folders are
                // skipped here.
                File[] fileList = file1.listFiles();

                if (fileList != null && fileList.length > 0) {
                    System.out.println("Folder name " + file1);
                    for (File i : fileList) {


                        AudioFile editFile = new AudioFile();


                        try {
                            String name = i.getName();
                            // Splits at the last dot, e.g. "take.one.mp3" gives title "take.one"
                            // and extension "MP3". A name with no dot makes substring(0, -1)
                            // throw, and then both become empty.
                            editFile.title = name.substring(0, name.lastIndexOf("."));
                            editFile.extension = name.substring(name.lastIndexOf(".") + 1).toUpperCase();
                        } catch (Exception ex) {
                            editFile.title = "";
                            editFile.extension = "";

                        }

                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {

                            String filePath = i.getAbsolutePath();

                            mediaMetadataRetriever.setDataSource(filePath);


                            // if title is empty try to use Metadata
                            if (TextUtils.isEmpty(editFile.title)) {
                                editFile.title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                            }

                            // A missing duration gives parseInt(null), which throws, so the file
                            // is skipped. The catch releases the retriever on that path.
                            editFile.duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            mediaMetadataRetriever.release();


                            editFile.size = i.length();
                            editFile.path = i.getAbsolutePath();
                            audioFileList.add(editFile);
                        } catch (Exception ex) {
                            try { mediaMetadataRetriever.release(); } catch (Exception e) { }
                        }
                    }

                }

            }
        }
        // Reverses the listing order. File.listFiles itself promises no order.
        Collections.reverse(audioFileList);
    }
}

else {
// Any other folder: the files directly inside it are read, with the same naming and metadata
// rules.
File file = new File(folderPath1);
boolean folderExst = file.exists();

if (folderExst) {
listFiles = file.listFiles();
if (listFiles != null && listFiles.length > 0) {
ArrayList<AudioFile> arrayList = new ArrayList<AudioFile>();
String name = null;
for (File i : listFiles) {
AudioFile editFile = new AudioFile();

try {
name = i.getName();
} catch (Exception ex) {
}

// A dotless or null name lands in the catch. The catch reads the file's metadata and adds the
// entry right away, with empty title and extension.
try {
editFile.title = name.substring(0, name.lastIndexOf("."));
editFile.extension = name.substring(name.lastIndexOf(".") + 1).toUpperCase();
} catch (Exception ex) {
editFile.title = "";
editFile.extension = "";

MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
try {

String filePath = i.getAbsolutePath();

mediaMetadataRetriever.setDataSource(filePath);

TextUtils.isEmpty(editFile.title);
editFile.duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
mediaMetadataRetriever.release();

editFile.size = i.length();
editFile.path = i.getAbsolutePath();

arrayList.add(editFile);

} catch (Exception ex1) {
try { mediaMetadataRetriever.release(); } catch (Exception e) { }
}
}

// Runs for every file, including one the catch already added. Here an empty title is filled from
// the metadata title, and the contains check guards against a second entry.
MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
try {

String filePath = i.getAbsolutePath();

mediaMetadataRetriever.setDataSource(filePath);

// if title is empty try to use Metadata
if (TextUtils.isEmpty(editFile.title)) {
editFile.title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
} editFile.duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
mediaMetadataRetriever.release();

editFile.size = i.length();
editFile.path = i.getAbsolutePath();

if (!arrayList.contains(editFile)) arrayList.add(editFile);
} catch (Exception ex) {
try { mediaMetadataRetriever.release(); } catch (Exception e) { }
}


}
Collections.reverse(arrayList);

// When the folder is missing or has no entries, result stays null.
result = arrayList;
}
}

}
       return result;


    }

    public FolderScanTask(String str) {
        folderPath = str;
    }
}
