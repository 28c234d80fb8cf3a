package app.di;

/**
 * Holds only the AppComponent and keeps no other state.
 */
public final class ServiceComponent implements app.servicepoints.ServiceEntryPoint,
		app.serviceinjection.ServiceInjector, app.servicebindings.ServiceBindings, app.generated.ComponentMarker {

	public final AppComponent component;

	public ServiceComponent(AppComponent component) {
		this.component = component;
	}
}
