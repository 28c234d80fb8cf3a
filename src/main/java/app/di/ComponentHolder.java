package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The activity-retained component: one per activity, kept across configuration changes by Hilt's
 * ActivityRetainedComponentManager. It builds the activity component and holds the retained
 * lifecycle.
 */
public final class ComponentHolder implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  public final AppComponent parent;

  public final ComponentHolder self = this;

  public final Provider<RetainedLifecycleImpl> sessionProvider;

  public ComponentHolder(AppComponent parent) {
    this.parent = parent;
    // sessionProvider is built once for each holder and yields one retained lifecycle.
    this.sessionProvider = DoubleCheck.provider((Provider<RetainedLifecycleImpl>) RetainedLifecycleImpl::new);
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new FeatureComponentBuilder(parent, self);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return sessionProvider.get();
  }
}
