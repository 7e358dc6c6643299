/*
 * Runs a task's work on a shared thread pool and reports through ListLoadCallback, with success
 * and error posted to the main looper.
 */
package background;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread; the callback hears the start and the result on the main
 * thread.
 */
public abstract class BackgroundTask {
    /**
     * Cached pool shared by every task: idle threads are reused, and new ones are made when all
     * are busy.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public ListLoadCallback callback;

    public abstract Object doInBackground(Object[] params);

    public final void execute() {
        // The callback is read once here, so setting callback after execute doesn't change who
        // hears this run; onLoadStart fires on the calling thread.
        final ListLoadCallback listener = callback;
        if (listener != null) {
            listener.onLoadStart();
        }
        EXECUTOR.execute(() -> {
            try {
                // doInBackground always gets an empty array, and a thrown Exception becomes
                // onLoadError.
                final Object result = doInBackground(new Object[0]);
                MAIN.post(() -> {
                    if (listener != null) {
                        listener.onLoadSuccess(result);
                    }
                });
            } catch (Exception e) {
                MAIN.post(() -> {
                    if (listener != null) {
                        listener.onLoadError();
                    }
                });
            }
        });
    }

    public interface ListLoadCallback {
        void onLoadStart();

        void onLoadSuccess(Object result);

        void onLoadError();
    }
}
