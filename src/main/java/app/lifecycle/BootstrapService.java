/*
 * Callback contract for services that ServiceManager runs during its bootstrap pass.
 */
package app.lifecycle;

public interface BootstrapService {
    void bootstrap();
}
