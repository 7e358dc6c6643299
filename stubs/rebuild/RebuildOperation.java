// Plain stand-in for the push SDK's com.onesignal.core.internal.operations.Operation (not served), under its recovered name rebuild.RebuildOperation.
package rebuild;

public abstract class RebuildOperation {
    public final String name;

    protected RebuildOperation(String name) {
        this.name = name;
    }
}
