package app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;

/** J12: the app starts on the explore tab, whose view model syncs the homepage and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTabTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    static void waitFor(Supplier<Boolean> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static int size(LiveData<? extends List<?>> data) {
        return data.getValue() == null ? 0 : data.getValue().size();
    }

    @Test
    public void exploreTabShowsTheSyncedSections() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof ExploreFragment);
        ExploreViewModel viewModel = ((ExploreFragment) shown).viewModel.getValue();
        waitFor(() -> size(viewModel.getPopularCourses()) > 0 && size(viewModel.getBannerList()) > 0
                && size(viewModel.getLiveEvents()) > 0);
        assertTrue(size(viewModel.getPopularCourses()) > 0);
        assertTrue(size(viewModel.getNewCourses()) > 0);
        assertTrue(size(viewModel.getFeaturedCourses()) > 0);
        assertTrue(size(viewModel.getRecommendedCourses()) > 0);
        assertTrue(size(viewModel.getArticles()) > 0);
        assertTrue(size(viewModel.getLiveEvents()) > 0);
        assertEquals(2, size(viewModel.getBannerList()));
        // Logged out: nothing to continue.
        assertEquals(0, size(viewModel.getRecentlyViewedCourses()));
        // The "more" list of popular courses builds its view model with the activity's factory.
        androidx.navigation.fragment.NavHostFragment.findNavController(host).navigate(R.id.popularCourseFragment);
        ShadowLooper.idleMainLooper();
        PopularCourseFragment more = (PopularCourseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> size(more.viewModel.getValue().getPopularCourses()) > 0);
        assertTrue(size(more.viewModel.getValue().getPopularCourses()) > 0);
    }
}
