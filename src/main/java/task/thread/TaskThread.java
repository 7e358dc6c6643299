/*
 * Thread that runs one Kotlin function when started; run invokes the stored task on the new
 * thread.
 */
package task.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskThread
    extends Thread {

    public final Function0<Unit> task;

    public TaskThread(
            Function0<Unit> task
    ) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.invoke();
    }
}
