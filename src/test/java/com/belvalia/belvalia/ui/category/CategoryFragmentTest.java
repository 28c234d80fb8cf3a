/*
 * Exercises the category course list both on screen and at the paging level against the TestStub
 * server. The UI test sends MainActivity's nav host to a category, waits for the adapter to fill,
 * then toggles bookmarks as a logged-in user and reads the count back from the stub's user info
 * through bookmarks. Removing the stored token then shows the logged-out path. The second test
 * builds a CourseRepository from TestStub.Pieces and walks CourseFetchRepository's paging source
 * page by page.
 */
package com.belvalia.belvalia.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.RecyclerView;
import app.api.CourseApi2;
import app.api.InteractionApi;
import app.api.ProductSearchApi;
import app.data.TestStub;
import app.repository.CourseFetchRepository;
import app.repository.CourseRepository;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A category's course list, paged, as the explore tab's category action opens it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void categoryListShowsTheCategoryCourses() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        // Navigates with the explore tab's category action for the programming group; idling the
        // main looper runs the navigation, so the primary fragment is the category screen by the
        // next line.
        host.getNavController().navigate(new app.explore.NavigateToCategoryAction("programming", null));
        ShadowLooper.idleMainLooper();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof CategoryFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.recyclerView);
        // The count is waited for because pages arrive asynchronously; four is the number of
        // programming courses in the seed.
        TestStub.until(() -> list.getAdapter().getItemCount() == 4);
        // The programming courses of the seed: three published, one fundraising.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.explore_category_row_1_title),
                ((com.google.android.material.appbar.MaterialToolbar) shown.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        // Logged in: a row's box ticked bookmarks the course, unticked then unbookmarks it.
        TestStub.login("dave");
        // The RecyclerView is given an explicit size so it lays out rows; without a layout pass
        // getChildAt(0) would find no child.
        list.layout(0, 0, 1080, 1920);
        TestStub.until(() -> list.getChildCount() > 0);
        long before = bookmarks("dave");
        // Clicks the first row's box twice: the tick raises the stub's bookmark count by one and
        // the untick brings it back, so a count of 3 goes to 4 and then to 3 again.
        for (long expected : new long[] {before + 1, before}) {
            ((CheckBox) list.getChildAt(0).findViewById(R.id.bookmark)).performClick();
            TestStub.until(() -> bookmarks("dave") == expected);
            assertEquals(expected, bookmarks("dave"));
        }
        // Logged out, bookmarking a row asks for login first.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", android.content.Context.MODE_PRIVATE).edit().remove("token").commit();
        ((CategoryFragment) shown).toggleBookmark(((CategoryFragment) shown).getCourseListPagingAdapter().peek(0), 0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.loginMainDialog, host.getNavController().getCurrentDestination().getId());
    }

    private static long bookmarks(String user) {
        try {
            // The stub holds numBookmarkedCourse as some Number, and longValue makes it comparable
            // with the long counts above.
            return ((Number) ((Map<?, ?>) TestStub.state("userInfo", user)).get("numBookmarkedCourse")).longValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Paging rules of the category source: pages follow each other until a short one, and a bad page is an error. */
    @Test
    public void pagesEndAtTheFirstShortPage() throws Exception {
        TestStub.Pieces app = new TestStub.Pieces();
        CourseRepository products = new CourseRepository(app.api(CourseApi2.class), app.api(ProductSearchApi.class),
                app.api(InteractionApi.class), app.database, app.tokens);
        PagingSource<Integer, ?> source = new CourseFetchRepository(products, "programming", 1).invoke();
        Set<Object> seen = new HashSet<>();
        Integer key = null;
        int pages = 0;
        do {
            // The key is copied into an effectively final local so the lambda can capture it; a
            // null key loads page 1.
            Integer page = key;
            PagingSource.LoadResult.Page<Integer, ?> result = (PagingSource.LoadResult.Page<Integer, ?>) TestStub.await(
                    cont -> source.load(new PagingSource.LoadParams.Append<>(page == null ? 1 : page, 3, false), cont));
            seen.addAll(result.getData());
            key = result.getNextKey();
            pages++;
        } while (key != null);
        assertEquals(2, pages);
        assertEquals(4, seen.size());
        // A refresh with a load size of 500 comes back as an Error result, not a Page.
        Object error = TestStub.await(cont -> source.load(new PagingSource.LoadParams.Refresh<>(1, 500, false), cont));
        assertTrue(error instanceof PagingSource.LoadResult.Error);
        PagingSource.LoadResult.Page<Integer, ?> other = (PagingSource.LoadResult.Page<Integer, ?>) TestStub.await(
                cont -> new CourseFetchRepository(products, "no-such-group", 1).invoke().load(new PagingSource.LoadParams.Refresh<>(null, 24, false), cont));
        assertTrue(other.getData().isEmpty());
        assertNull(other.getNextKey());
    }
}
