package app.servicebindings;

/**
 * Marks the service component (app.di.ServiceComponent) as the holder of the services' bindings.
 */
public interface ServiceBindings {
}
