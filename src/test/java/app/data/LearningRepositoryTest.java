/*
 * Checks that LearningRepository.fetchCourse loads a bought course from the stub server and stores
 * it, so the course DAO then returns the same BasicCourse. The test builds the app's data objects
 * over a fresh database, logs in through AuthApi and saves the token, then compares what the DAO
 * returns before and after the fetch.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.AuthApi;
import app.api.CatalogApi;
import app.api.CommentApi;
import app.api.CourseApi2;
import app.api.FeedbackApi;
import app.api.UserApi;
import app.auth.TokenStore;
import app.repository.LearningRepository;
import app.repository.SearchHistoryStore;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import com.belvalia.belvalia.data.apiresponses.CourseResponse;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import java.util.List;
import java.util.Map;
import model.BasicCourse;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bought course is fetched from the stand-in server once and then served from the database. */
@RunWith(RobolectricTestRunner.class)
public class LearningRepositoryTest {
    @BeforeClass
    public static void startServer() {
        // Starting the server before any test runs sets the base URL property before the app's
        // configuration reads it.
        TestStub.url();
    }

    @Test
    public void boughtCourseIsFetchedAndCached() throws Exception {
        TestStub.Pieces app = new TestStub.Pieces();
        SearchHistoryStore preferences = app.preferences;
        TokenStore sessionManager = app.tokens;
        BelvaliaDatabase database = app.database;
        CourseApi2 courseApi = app.api(CourseApi2.class);
        LearningRepository learning = new LearningRepository(database, app.api(CatalogApi.class), courseApi,
                app.api(CommentApi.class), app.api(FeedbackApi.class),
                app.api(UserApi.class), sessionManager);

        AuthApi authApi = app.api(AuthApi.class);
        LoginResponse login = TestStub.await(cont -> authApi.login(Map.of("username", "alice", "password", "alice1234"), cont));
        // The token is saved before the course calls, so that the client built in Pieces can send
        // it with them.
        sessionManager.saveToken(login.getToken());

        List<CourseResponse> bought = TestStub.await(courseApi::getBoughtCourses);
        assertEquals(3, bought.size());
        CourseResponse course = bought.get(0);
        // Pieces deleted the database, so a null here shows the row written later comes from
        // fetchCourse and not from an earlier test.
        assertNull(TestStub.<BasicCourse>await(cont -> database.courseDao().get(course.getId(), cont)));

        BasicCourse fetched = TestStub.await(cont -> learning.fetchCourse(course.getId(), cont));
        assertEquals(course.getId(), fetched.getId());
        assertEquals(course.getTitle(), fetched.getTitle());
        BasicCourse cached = TestStub.await(cont -> database.courseDao().get(course.getId(), cont));
        // assertEquals relies on BasicCourse's equals, so every compared field must survive the
        // round trip through the database.
        assertEquals(fetched, cached);
        assertTrue(!cached.getTitle().isEmpty());
    }
}
