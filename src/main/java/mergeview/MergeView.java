/*
 * The merge screen's contract: replace or extend its audio list, redraw it, finish, and hand out
 * its Activity.
 */
package mergeview;

import app.lifecycle2.FinishCheck;
import android.app.Activity;
import java.util.ArrayList;
import model.AudioFile;

public interface MergeView extends FinishCheck {
    void appendItems(ArrayList<AudioFile> items);
    void setItems(ArrayList<AudioFile> items);
    void refreshList();
    void doFinish();
    Activity getActivity();
}
