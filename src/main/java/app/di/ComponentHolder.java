package app.di;

import app.provider.CachingProvider;
import app.provider.ComponentProvider;

public final class ComponentHolder implements app.entrypoints.RetainedEntryPoint,
    app.entrypoints.RetainedLifecycleEntryPoint, app.generated.ComponentMarker {

  public final AppComponent parent;

  public final ComponentHolder self = this;

  public final ComponentProvider sessionProvider;

  public ComponentHolder(AppComponent parent) {
    this.parent = parent;
    // sessionProvider is built once for each holder, wrapping a kind 0 SingletonProvider.
    this.sessionProvider = CachingProvider.wrap(new SingletonProvider());
  }
}
