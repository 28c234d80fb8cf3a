/*
 * Launches the main activity from its launcher intent under Robolectric and reads the view model
 * of the explore fragment it shows. It polls until several sections are filled, then checks
 * section sizes, the intents started by two "More" buttons and the events logged for them, and
 * finally the popular-courses list reached by navigation. startServer runs once per class, before
 * any activity is built. Every check goes through waitFor, which pumps the main looper so posted
 * updates land, and size, which counts a LiveData that has no value yet as empty.
 */
package app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.explore.ExploreFragment;
import com.belvalia.belvalia.ui.explore.PopularCourseFragment;
import java.util.List;
import java.util.function.Supplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app starts on the explore tab, whose view model syncs the homepage and reads it back;
 * the articles' and live events' "more" open the site's pages, each sending its event. The
 * tab's categories come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreTabTest {
    @BeforeClass
    public static void startServer() {
        // The returned URL is discarded here; only the call itself matters.
        TestStub.url();
    }

    /**
     * Polls done until it returns true or ten seconds pass, idling the main looper each round so
     * work posted to it gets delivered. On timeout it returns quietly, so the assertions that
     * follow are what report a failure.
     */
    static void waitFor(Supplier<Boolean> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * A LiveData that has not been set yet counts as 0, so waitFor conditions can run before the
     * first load without a NullPointerException.
     */
    static int size(LiveData<? extends List<?>> data) {
        return data.getValue() == null ? 0 : data.getValue().size();
    }

    /**
     * The h2000dp qualifier gives the test a screen 2000dp high, so more of the scrolling page is
     * laid out at once.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void exploreTabShowsTheSyncedSections() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // setup() drives the activity through create, start, resume and visible, so the nav host
        // and its start destination exist when the next lines look them up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        // The primary navigation fragment of the nav host's child manager is the destination now
        // shown.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof ExploreFragment);
        // viewModel.getValue() gives the instance the fragment itself uses, so the LiveData read
        // below are the ones the screen observes.
        ExploreViewModel viewModel = ((ExploreFragment) shown).viewModel.getValue();
        // Only four sections are waited for. The other sections are asserted straight away, after
        // the same wait.
        waitFor(() -> size(viewModel.getPopularCourses()) > 0 && size(viewModel.getBannerList()) > 0
                && size(viewModel.getLiveEvents()) > 0 && size(viewModel.getCategories()) > 0);
        // The categories come from the server (GET /api/groups), top level only.
        assertEquals(2, size(viewModel.getCategories()));
        assertTrue(size(viewModel.getPopularCourses()) > 0);
        assertTrue(size(viewModel.getNewCourses()) > 0);
        assertTrue(size(viewModel.getFeaturedCourses()) > 0);
        assertTrue(size(viewModel.getRecommendedCourses()) > 0);
        assertTrue(size(viewModel.getArticles()) > 0);
        assertTrue(size(viewModel.getLiveEvents()) > 0);
        assertEquals(2, size(viewModel.getBannerList()));
        // Logged out: nothing to continue.
        assertEquals(0, size(viewModel.getRecentlyViewedCourses()));
        // The articles' "more" (after popular's and recommended's) opens the site's page, the live
        // events' the live-events page; each sends its event (the dry-run tracker logs it).
        timber.log.Timber.Tree log = new timber.log.Timber.DebugTree();
        // The DebugTree is planted only around the two clicks, so Timber's lines reach
        // android.util.Log and are captured by ShadowLog. It is uprooted afterwards so it does not
        // stay planted.
        timber.log.Timber.plant(log);
        com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click(shown.requireView(), "More", 2);
        // Only the first click is waited for. The second click's intent is read straight after its
        // click.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call
        // sees the second click's intent and not this one again.
        assertEquals("https://learn.example/contents", String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData()));
        com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click(shown.requireView(), "More", 3);
        timber.log.Timber.uproot(log);
        assertEquals("https://learn.example/live-events", String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData()));
        // Keeps only messages containing "Event send" and joins them, so the failure message
        // passed to assertTrue shows just the events that were sent.
        String sent = ShadowLog.getLogs().stream().map(l -> l.msg).filter(m -> m.contains("Event send")).collect(java.util.stream.Collectors.joining("\n"));
        assertTrue(sent, sent.contains("eventName=ClickMoreContents, params={location=homepageMore, subLocation=article}"));
        assertTrue(sent, sent.contains("eventName=ClickMoreLiveEvents, params={location=homepageMore, subLocation=liveEvents}"));
        // The "more" list of popular courses builds its view model with the activity's factory.
        androidx.navigation.fragment.NavHostFragment.findNavController(host).navigate(R.id.popularCourseFragment);
        // Idling after navigate lets the fragment transaction commit, so the primary navigation
        // fragment becomes the new PopularCourseFragment.
        ShadowLooper.idleMainLooper();
        PopularCourseFragment more = (PopularCourseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // This fragment's view model loads on its own, so it is waited for separately from the
        // explore one.
        waitFor(() -> size(more.viewModel.getValue().getPopularCourses()) > 0);
        assertTrue(size(more.viewModel.getValue().getPopularCourses()) > 0);
    }
}
