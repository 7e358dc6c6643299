/*
 * Runs two lists of lifecycle callbacks: bootstrap() calls each BootstrapService and start() calls
 * each StartableService, in list order and on the caller's thread. Nothing here makes bootstrap
 * run before start, or makes either run only once.
 */
package app.lifecycle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceManager {

    private final List<BootstrapService> _bootstrapServices;
    private final List<StartableService> _startableServices;

    public final void bootstrap() {
        for (BootstrapService service : this._bootstrapServices) {
            service.bootstrap();
        }
    }

    public final void start() {
        for (StartableService service : this._startableServices) {
            service.start();
        }
    }

    public ServiceManager(List<? extends BootstrapService> _bootstrapServices, List<? extends StartableService> _startableServices) {
        // A null list fails here with a NullPointerException naming the parameter, not later
        // inside bootstrap or start.
        Intrinsics.checkNotNullParameter(_bootstrapServices, "_bootstrapServices");
        Intrinsics.checkNotNullParameter(_startableServices, "_startableServices");

        this._bootstrapServices = (List<BootstrapService>) _bootstrapServices;
        this._startableServices = (List<StartableService>) _startableServices;

    }
}
