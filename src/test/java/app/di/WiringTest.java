package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.auth.TokenStore;
import app.data.TestStub;
import app.login.callbacks.LoginLinkState;
import app.repository.NotificationCountRepository;
import com.belvalia.belvalia.BelvaliaApp;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own components behind Hilt's managers, as MainActivity uses them: the application
 * component holds the singletons, an activity reaches the activity component and Hilt's view-model
 * factory builds a view model through MainComponent and SwitchingProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class WiringTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** A Hilt-style activity: the same component manager and factory calls as MainActivity's. */
    public static class HostActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
        private ActivityComponentManager componentManager;

        @Override
        public Object generatedComponent() {
            if (componentManager == null) {
                componentManager = new ActivityComponentManager(this);
            }
            return componentManager.generatedComponent();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void singletonsComeFromTheAppComponentOnce() {
        BelvaliaApp app = (BelvaliaApp) RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) app.generatedComponent();
        assertSame(component, app.generatedComponent());
        TokenStore tokenStore = (TokenStore) component.getSessionManager().get();
        assertSame(tokenStore, component.getSessionManager().get());
        assertTrue(component.getCourseCache().get() instanceof NotificationCountRepository);
    }

    @Test
    public void hiltFactoryBuildsViewModelsThroughMainComponent() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertTrue(activity.generatedComponent() instanceof FeatureComponent);
        LoginLinkState state = new ViewModelProvider(activity).get(LoginLinkState.class);
        assertNotNull(state);
        assertSame(state, new ViewModelProvider(activity).get(LoginLinkState.class));
    }
}
