/*
 * Handles confirmation of the name dialog for a merge. It stores the chosen name in the shared
 * MergeState and swaps any open dialog for a processing dialog. It then collects the paths of the
 * selected audio files and builds one ffmpeg command string that concatenates their first streams
 * into an MP3. The command runs with a MergeFfmpegCallback that gets the same output path.
 * MergeState carries fileName, dialog, outputPath and selected between this listener, the callback
 * and the ad-closed listener.
 */
package app.merge;

import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.Window;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import audio.util.AudioUtils;

import paths.PathBuilder;

import storage.AudioPath;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import ffmpeg.FfmpegCommands;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import model.AudioFile;

public final class MergeConfirmListener implements NameDialog.NameDialogListener {

    @Override
    public final void onCancel() {
    }

    public final MergeState owner;

    @Override
    public void onOK(String str) {
        // Stored first because the success callback later builds the merged file's audio info from
        // this name.
        this.owner.fileName = str;
        Dialog dialog = this.owner.dialog;
        // Dismiss errors are swallowed so a dialog whose window is already gone cannot stop the
        // merge from starting.
        if (dialog != null && dialog.isShowing()) {
            try {
                Dialog dialog2 = this.owner.dialog;
                dialog2.dismiss();
            } catch (Exception e) {
            }
        }
        this.owner.dialog = new ProcessingDialog(this.owner.mergeView.getActivity());
        Dialog dialog3 = this.owner.dialog;
        // Non-cancelable so the user cannot close the progress dialog while the command is still
        // running.
        dialog3.setCancelable(false);
        Dialog dialog4 = this.owner.dialog;
        Window window = dialog4.getWindow();
        window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        Dialog dialog5 = this.owner.dialog;
        // Audio stream count written into the filter as a=1, so concat emits exactly one audio
        // stream.
        int i2 = 1;
        ((ProcessingDialog) dialog5).setProcessing(true);
        Dialog dialog6 = this.owner.dialog;
        dialog6.show();
        ArrayList arrayList = new ArrayList();
        ArrayList mSelectList = this.owner.selected;
        // A null selection leaves the input list empty, which produces no -i arguments and
        // concat=n=0.
        if (mSelectList != null) {
            Iterator it = mSelectList.iterator();
            while (it.hasNext()) {
                arrayList.add(((AudioFile) it.next()).path);
            }
        }
        String str2;
        // On API 28 the file goes straight into save directory 10003 under the user's name.
        // Elsewhere it goes to the temp directory under a fixed name, e.g. tempDir + separator +
        // "finalMargedSaveTemp.mp3", and AdClosedListener deletes it later.
        if (Build.VERSION.SDK_INT == 28) {
            str2 = AudioPath.getSaveDirectory(10003);
            str = AudioUtils.fileNamePart(str);
        } else {
            str2 = AudioPath.getTempDir();
            str = "finalMargedSaveTemp";
        }
        String outputPath = PathBuilder.from(str2).append(File.separator).append(str).append(".mp3").toString();
        // When the path is reported as a duplicate, the processing dialog closes and no command
        // runs, so outputPath keeps its previous value.
        if (AudioUtils.checkDuplicateFile(outputPath)) {
            Dialog dialog7 = this.owner.dialog;
            if (dialog7.isShowing()) {
                Dialog dialog8 = this.owner.dialog;
                dialog8.dismiss();
                return;
            }
            return;
        }
        // Saved before running so AdClosedListener can delete the temp output after the ad.
        this.owner.outputPath = outputPath;
        // ffmpeg arguments that concatenate the audio streams of all selected inputs
        ArrayList arrayList2 = new ArrayList();
        // -y lets ffmpeg overwrite an existing output, which repeated merges to the fixed temp
        // name depend on.
        arrayList2.add("-y");
        int size = arrayList.size();
        StringBuffer stringBuffer = new StringBuffer();
        int i3 = 0;
        // For two inputs a.mp3 and b.mp3 this adds -i "a.mp3" -i "b.mp3" and builds the label
        // prefix [0:0][1:0], one first stream per input in order.
        while (i3 < arrayList.size()) {
            arrayList2.add("-i");
            StringBuilder sb = new StringBuilder();
            sb.append('\"');
            sb.append((String) arrayList.get(i3));
            sb.append('\"');
            arrayList2.add(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append('[');
            sb2.append(i3);
            sb2.append(":0]");
            stringBuffer.append(sb2.toString());
            i3++;
        }
        // With two inputs the filter becomes [0:0][1:0]concat=n=2:v=0:a=1[out], meaning no video
        // and one audio output labelled out.
        arrayList2.add("-filter_complex");
        StringBuilder sb3 = new StringBuilder();
        sb3.append(stringBuffer.toString());
        sb3.append("concat=n=");
        sb3.append(size);
        sb3.append(":v=0:a=");
        sb3.append(i2);
        sb3.append("[out]");
        arrayList2.add(sb3.toString());
        arrayList2.add("-map");
        arrayList2.add("[out]");
        // Together with -map [out], this writes only the concat result, drops any video and strips
        // all input metadata.
        arrayList2.add("-vn");
        arrayList2.add("-map_metadata");
        arrayList2.add("-1");
        StringBuilder sb4 = new StringBuilder();
        sb4.append('\"');
        sb4.append(outputPath);
        sb4.append('\"');
        arrayList2.add(sb4.toString());
        // Arguments are joined with single spaces, leaving one trailing space, because the runner
        // takes a single command string.
        StringBuffer stringBuffer2 = new StringBuffer();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            String next = (String) it2.next();
            stringBuffer2.append(next);
            stringBuffer2.append(" ");
        }
        String stringBuffer3 = stringBuffer2.toString();
        PrintStream out = System.out;

        String str4 = "fhsdifh";
        out.println(stringBuffer3);
        Log.e(str4, stringBuffer3);

        String str5 = stringBuffer3;
        // The callback is given outputPath so a successful run can open exactly the file written
        // here.
        FfmpegCommands.runCommand(str5, new MergeFfmpegCallback(this.owner, outputPath));
    }

    public MergeConfirmListener(MergeState mergeState) {
        this.owner = mergeState;
    }

}
