/*
 * Service-level Hilt component that keeps only the application component given to its constructor;
 * it declares no methods of its own.
 */
package app.di;

public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
		app.serviceinjection.ServiceInjector, app.servicebindings.ServiceBindings, dagger.hilt.internal.GeneratedComponent {

	public final AppComponent component;

	public ServiceComponent(AppComponent component) {
		this.component = component;
	}
}
