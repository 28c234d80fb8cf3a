package app.serviceinjection;

/**
 * Marks the service component as the injector of the app's services (CacheDownloadService casts
 * its component to it); the services read their bindings from the app component themselves.
 */
public interface ServiceInjector {
}
