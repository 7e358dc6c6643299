// Plain stand-in for a Facebook SDK internal (graph request task), under its recovered name f5.c0_2 (dead code in the app).
package f5;

import android.os.AsyncTask;

public final class c0_2 extends AsyncTask<Void, Void, Void> {
    public c0_2(d0_2 batch) {
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
