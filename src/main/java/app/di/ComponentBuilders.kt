/*
 * Hilt calls these builders to create each scoped component. They drop the inputs the components
 * do not take and pass the shared AppComponent, plus the ComponentHolder where needed, into each
 * new component.
 */
package app.di

import android.app.Activity
import android.app.Service
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent as HiltServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The builders through which Hilt's managers create the app's components: the retained component
 * (ComponentHolder) per activity, the activity component (FeatureComponent) and the view-model
 * component (MainComponent) per view model, and the service component (ServiceComponent) per service.
 */
class RetainedComponentBuilder(private val component: AppComponent) : ActivityRetainedComponentBuilder {
    /**
     * The holder is not kept: each build creates a new ComponentHolder over the same AppComponent.
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = ComponentHolder(component)
}

class FeatureComponentBuilder(
    private val component: AppComponent,
    private val holder: ComponentHolder,
) : ActivityComponentBuilder {
    /**
     * Kept only so build can check that Hilt supplied it; the activity is never passed to
     * FeatureComponent.
     */
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

    override fun build(): ActivityComponent {
        // build throws IllegalStateException if activity was never called.
        checkNotNull(activity) { "Activity must be set" }
        return FeatureComponent(component, holder)
    }
}

class MainComponentBuilder(
    private val component: AppComponent,
    private val holder: ComponentHolder,
) : ViewModelComponentBuilder {
    /**
     * Required: build throws IllegalStateException if Hilt never set it, and it is the only input
     * MainComponent receives.
     */
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
        apply { savedStateHandle = handle }

    /**
     * The lifecycle is ignored.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent =
        MainComponent(component, holder, checkNotNull(savedStateHandle) { "SavedStateHandle must be set" })
}

class ServiceComponentBuilderImpl(private val component: AppComponent) : ServiceComponentBuilder {
    /**
     * The service is not kept; every service gets a ServiceComponent over the same AppComponent.
     */
    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): HiltServiceComponent = ServiceComponent(component)
}
