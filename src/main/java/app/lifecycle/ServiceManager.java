package app.lifecycle;

import java.util.List;

import ko.j;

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
        j.e(_bootstrapServices, "_bootstrapServices");
        j.e(_startableServices, "_startableServices");

        this._bootstrapServices = (List<BootstrapService>) _bootstrapServices;
        this._startableServices = (List<StartableService>) _startableServices;

    }
}
