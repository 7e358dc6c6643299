// Plain stand-in for a Facebook SDK internal, under its recovered name tasks.DeferredTask (dead code in the app).
package tasks;

public final class DeferredTask implements Runnable {
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
