package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.data.TestStub;
import app.di.AppComponent;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.LazyKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tracking.AppOpenProperties;

/**
 * The tracker under the stand-in server's URL (localhost) runs dry and hands nothing to Mixpanel;
 * the same tracker out of its dry run tracks the event and identifies the user through the real
 * Mixpanel library (observed through its own timed-event and distinct-id state, no network).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** The app's own tracker, as its component provides it to the screens. */
    private static AnalyticsTracker appTracker(Application app) {
        AppComponent component = (AppComponent) ((BelvaliaApp) app).generatedComponent();
        return (AnalyticsTracker) component.getAnalyticsManager().get();
    }

    private static AnalyticsEvent mixpanelEvent(String name) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("courseId", "c-1");
        return new AnalyticsEvent(name, params, Collections.singletonList(AnalyticsProvider.ANALYTICS_MIXPANEL));
    }

    @Test
    public void dryUnderLocalhostAndSendsWhenNotDry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsTracker tracker = appTracker(app);
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(app, app.getString(R.string.mixpanel_token), false);

        // The stand-in URL contains "localhost": the tracker's own check makes it a dry run.
        assertTrue(com.belvalia.belvalia.BuildConfig.BOOTSTRAP_URL.contains("localhost"));
        assertTrue(tracker.isDryRun());
        mixpanel.timeEvent("DryEvent");
        Thread.sleep(1100); // Mixpanel counts whole seconds of the real clock
        tracker.sendEventToProviders(mixpanelEvent("DryEvent"));
        tracker.setUserProperty(new AnalyticsProperty("id", "user-dry"));
        assertTrue("a dry run tracks nothing", mixpanel.eventElapsedTime("DryEvent") > 0);
        assertNotEquals("user-dry", mixpanel.getDistinctId());

        // The same tracker out of its dry run (its lazy dry-run flag set to false).
        Field dryRun = AnalyticsTracker.class.getDeclaredField("dryRun$delegate");
        dryRun.setAccessible(true);
        dryRun.set(tracker, LazyKt.lazyOf(false));
        assertFalse(tracker.isDryRun());
        // The user property goes to Firebase first; the app gets its FirebaseApp from its own config.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
        }
        mixpanel.timeEvent("LiveEvent");
        Thread.sleep(1100); // Mixpanel counts whole seconds of the real clock
        assertTrue(mixpanel.eventElapsedTime("LiveEvent") > 0);
        tracker.sendEventToProviders(mixpanelEvent("LiveEvent"));
        assertEquals("Mixpanel tracked the event (its timer is consumed)", 0.0, mixpanel.eventElapsedTime("LiveEvent"), 0.0);
        tracker.setUserProperty(new AnalyticsProperty("id", "user-1"));
        assertEquals("user-1", mixpanel.getDistinctId());

        // The app-open event of a deep link, as MainActivity sends it: Firebase, then Mixpanel.
        mixpanel.timeEvent(ClassroomEvent.Companion.getAPP_OPEN().getEventName());
        Thread.sleep(1100);
        tracker.track(ClassroomEvent.Companion.getAPP_OPEN(), new AppOpenProperties("deepLink"));
        assertEquals(0.0, mixpanel.eventElapsedTime("AppOpen"), 0.0);
    }
}
