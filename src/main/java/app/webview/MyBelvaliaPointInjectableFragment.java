/*
 * Abstract base for one web view fragment subclass that routes its context and inflater through
 * Hilt's fragment wrapper and injects its fields on attach. Both onAttach overloads build the
 * wrapper once and then inject, with a flag keeping injection to one run. getContext returns the
 * wrapper, and the Activity overload refuses a second attach to another activity.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsTracker;
import app.di.AppComponent;
import app.di.FeatureScope;
import app.navigation3.UrlOpener;
import app.ui3.UiHelpers;
import billing.CoreUtils;
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment;
import com.belvalia.belvalia.ui.webview.MyBelvaliaPointFragment;
import app.di.hilt.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import intercom.IntercomWrapper;

/**
 * Hilt base for {@link MyBelvaliaPointFragment}: wraps the fragment context and injects the
 * fragment's dependencies once it is attached.
 */
public abstract class MyBelvaliaPointInjectableFragment extends BaseWebViewFragment {

    /**
     * Flipped to true before assignment, so any later injectDependencies call returns immediately.
     */
    public boolean injected = false;

    /**
     * Built on first need by ensureComponentContext and never reset here.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext3;

    /**
     * Stores the CoreUtils result; when true, getContext keeps returning the wrapper while the
     * host context is null.
     */
    public boolean contextAvailable;

    @Override
    public final Context getContext() {
        // Null is returned only while detached with the flag false. In every other case the
        // wrapper is ensured and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentContext();
        return componentContext3;
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first makes super.getContext() non-null for the wrapper built next.
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new inflater wrapper is made on each call; only the context wrapper is cached.
        ViewComponentManager.FragmentContextWrapper fragContext = new ViewComponentManager.FragmentContextWrapper(baseInflater, this);
        return baseInflater.cloneInContext(fragContext);
    }

    @Override
    public final void injectDependencies() {
        if (injected) {
            return;
        }
        injected = true;
        // The injector and FeatureScope casts must match the generated component, or a
        // ClassCastException is thrown.
        MyBelvaliaPointFragmentInjector injector = (MyBelvaliaPointFragmentInjector) generatedComponent();
        // Valid only when the runtime class is the concrete fragment subclass.
        MyBelvaliaPointFragment fragment = (MyBelvaliaPointFragment) this;
        AppComponent appComponent = ((FeatureScope) injector).component;
        // Providers are read once per instance, since the flag stops repeat injection.
        fragment.webViewController = (UrlOpener) appComponent.appConfig.get();
        AnalyticsTracker tracker = (AnalyticsTracker) appComponent.analyticsManager.get();
        fragment.pageViewModel = (IntercomWrapper) appComponent.apiService.get();
    }

    public final void ensureComponentContext() {
        if (componentContext3 == null) {
            Context baseContext = super.getContext();
            componentContext3 = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            // Computed only once, from the host context at the time of the first call.
            contextAvailable = CoreUtils.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragContext = this.componentContext3;
        // Allowed when no wrapper exists yet or it belongs to the same activity. Otherwise
        // checkArgument fails with the message below.
        boolean ok = fragContext == null || FragmentComponentManager.findActivity(fragContext) == activity;
        UiHelpers.checkArgument(ok,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }
}
