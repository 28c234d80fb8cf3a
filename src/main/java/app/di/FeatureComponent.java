package app.di;

import app.analytics2.AnalyticsTracker;
import app.navigation3.NavigationController;
import app.navigation3.UrlOpener;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.MainActivity_GeneratedInjector;
import common.ContentHolder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * The activity component: Hilt's DefaultViewModelFactories asks it for the factory that builds
 * the view models listed in MainComponent.viewModelIds.
 */
public final class FeatureComponent implements ActivityComponent,
		DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
	public final FeatureComponent self = this;

	public final AppComponent dependencies;

	public final ComponentHolder factory;

	public FeatureComponent(
			AppComponent dependencies,
			ComponentHolder factory) {
		this.dependencies = dependencies;
		this.factory = factory;
	}

	@Override
	public void injectMainActivity(MainActivity mainActivity) {
		mainActivity.setContextProvider((NavigationController) dependencies.getDeepLinkRouter().get());
		mainActivity.setInjectedPlaceholder(new ContentHolder());
		mainActivity.setAnalyticsManager((AnalyticsTracker) dependencies.getAnalyticsManager().get());
		mainActivity.setWebViewController((UrlOpener) dependencies.getAppConfig().get());
	}

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return createConfig();
	}

	// Marks each listed class key as present.
	public final DefaultViewModelFactories.InternalFactoryFactory createConfig() {
		// The keys are the view models that MainComponent provides; the map is sized for them.
		MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(MainComponent.viewModelIds.size());
		// Every value is TRUE, so only whether a key is present carries meaning.
		Boolean present = Boolean.TRUE;
		for (String key : MainComponent.viewModelIds.keySet()) {
			builder.put(key, present);
		}
		Map<String, Boolean> map = builder.build();
		// The finished map is wrapped (class-name keys) before being passed to Hilt's factory along
		// with the view-model component builder, which receives dependencies and factory.
		Map<Class<?>, Boolean> lazyClassKeyMap = LazyClassKeyMap.of(map);
		ComponentHolder factory = this.factory;
		AppComponent appComponent = this.dependencies;
		MainComponentBuilder castedApi = new MainComponentBuilder(appComponent, factory);
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(lazyClassKeyMap, castedApi);
	}
}
