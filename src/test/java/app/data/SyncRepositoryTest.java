/*
 * Checks that SyncRepository's homepage sync methods fill the index columns the explore tab reads.
 * After logging in as a seed user, the test runs each sync method to its end in turn, then fetches
 * the same HomepageApi lists directly and compares their sizes with the number of rows whose index
 * column for that section is set. A join over full_course_view, course_exts and belvalia_users
 * checks that popular courses come back in order with their owners stored, and the banner list is
 * checked in shared preferences.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import app.api.AuthApi;
import app.api.CatalogApi;
import app.api.CourseApi2;
import app.api.HomepageApi;
import app.api.ProductSearchApi;
import app.auth.TokenStore;
import app.repository.SearchHistoryStore;
import app.repository.SyncRepository;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The homepage sync against the stand-in server fills the rows the explore tab reads. */
@RunWith(RobolectricTestRunner.class)
public class SyncRepositoryTest {
    @BeforeClass
    public static void startServer() {
        // TestStub.url reuses a server that another test class already started and sets the base
        // URL before the app's configuration reads it.
        TestStub.url();
    }

    @Test
    public void homepageSyncFillsTheExploreTables() throws Exception {
        TestStub.Pieces app = new TestStub.Pieces();
        SearchHistoryStore preferences = app.preferences;
        TokenStore sessionManager = app.tokens;
        BelvaliaDatabase database = app.database;
        HomepageApi homeApi = app.api(HomepageApi.class);
        SyncRepository sync = new SyncRepository(sessionManager, database, app.api(CourseApi2.class),
                homeApi, app.api(CatalogApi.class), app.api(ProductSearchApi.class),
                preferences);

        AuthApi authApi = app.api(AuthApi.class);
        LoginResponse login = TestStub.await(cont -> authApi.login(Map.of("username", "carol", "password", "carol1234"), cont));
        sessionManager.saveToken(login.getToken());

        // Each sync is awaited before the next begins, so every write is done before the counts
        // below are taken.
        TestStub.await(sync::syncContinueList);
        TestStub.await(sync::syncBanners);
        TestStub.await(sync::syncHistoryList);
        TestStub.await(sync::syncHotList);
        TestStub.await(sync::syncRecommendedList);
        TestStub.await(sync::syncArticleList);
        TestStub.await(sync::syncLiveCourseList);
        TestStub.await(sync::syncStaffPicks);

        // Each section holds as many rows as the server's list has.
        assertEquals(size(TestStub.await(homeApi::getPopularCourses)), count(database, "course_exts", "popularIndex"));
        assertEquals(size(TestStub.await(homeApi::getLatestIncubatingCourses)), count(database, "course_exts", "latestIncubatingIndex"));
        // These endpoints wrap their courses in a ListResponse, so the size comes from getDataList
        // rather than from a plain list.
        assertEquals(TestStub.<com.belvalia.belvalia.data.apiresponses.list.ListResponse<com.belvalia.belvalia.data.apiresponses.CourseResponse>>await(homeApi::getContinueCourses).getDataList().size(),
                count(database, "course_exts", "continueIndex"));
        assertEquals(TestStub.<com.belvalia.belvalia.data.apiresponses.list.ListResponse<com.belvalia.belvalia.data.apiresponses.CourseResponse>>await(homeApi::getRecommendedCourses).getDataList().size(),
                count(database, "course_exts", "recommendedIndex"));
        // Two empty sides would pass the equalities with nothing synced; these checks need at
        // least one row in each section.
        assertTrue(count(database, "course_exts", "popularIndex") > 0);
        assertTrue(count(database, "course_exts", "staffPickIndex") > 0);
        assertTrue(count(database, "article_exts", "recommendedIndex") > 0);
        assertTrue(count(database, "live_exts", "recommendedIndex") > 0);

        // The explore tab's popular row: full_course_view ordered by popularIndex, with the owners saved.
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query(
                "SELECT full_course_view.title, belvalia_users.name FROM full_course_view LEFT JOIN course_exts ON full_course_view.id = course_exts.courseId"
                        + " LEFT JOIN belvalia_users ON ownerId = belvalia_users.id WHERE popularIndex IS NOT NULL ORDER BY popularIndex ASC")) {
            assertTrue(c.moveToFirst());
            assertTrue(!c.getString(0).isEmpty());
            // The LEFT JOIN yields a null name when no owner row matches, so a non-null name shows
            // the sync also stored the first popular course's owner.
            assertTrue(!c.isNull(1));
        }
        // Banners are kept as a JSON string under homepage.banners, not in the database; the
        // prefix shows an object holding a list array.
        assertTrue(preferences.getSharedPreferences().getString("homepage.banners", "").startsWith("{\"list\":["));
        database.close();
    }

    /**
     * await hands back the API result without a usable static type here, so it is cast; this holds
     * only for calls that return a List.
     */
    private static int size(Object list) {
        return ((java.util.List<?>) list).size();
    }

    /**
     * The table and column are pasted into the SQL text, not bound, so they must be fixed names
     * from this test.
     */
    private static int count(BelvaliaDatabase database, String table, String column) {
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query(
                "SELECT COUNT(*) FROM " + table + " WHERE " + column + " IS NOT NULL")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
