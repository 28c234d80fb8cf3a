/*
 * Builds an AuthSessionManager by hand from TestStub's pieces (preferences, token store, Retrofit
 * APIs, database) and checks session renewal and credential login against the local test server.
 * Each test gets fresh pieces in setUp, and tearDown closes their database. Tokens are minted by
 * reflection on the server object that TestStub.url() publishes as a system property, so each case
 * can pick its own validity. The suspending calls checkSession and loginWithCredentials are run to
 * completion with TestStub.await before anything is asserted.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.analytics2.AnalyticsTracker;
import app.api.AuthApi;
import app.api.UserApi;
import app.data.DataModule;
import app.data.StatusDaoHolder;
import app.data.TestStub;
import app.navigation3.AdvertisingIdHolder;
import app.notification.FcmTokenProvider;
import app.repository.RepositoryHolder;
import app.repository.SearchHistoryStore;
import app.repository.UserRepository;
import app.token.TokenPeriodKt;
import app.tracking.LogTrackingHelper;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import java.time.ZonedDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session and the username login through AuthSessionManager against the stand-in server: a token in its last 30 days is
 * renewed at start and one far from its expiry is not; a username and password log in and put the
 * user's row in the user table.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthSessionManagerTest {
    /**
     * Seconds in one day (86,400), because issueToken takes its validity in seconds; 60 * DAY is
     * 5,184,000.
     */
    private static final long DAY = 24 * 3600;

    private SearchHistoryStore preferences;
    private BelvaliaDatabase database;
    private AuthSessionManager manager;

    @BeforeClass
    public static void startServer() {
        // Called once per class so the server is up before any test runs; issueToken repeats the
        // call because it reads the server back out of the system properties.
        TestStub.url();
    }

    /** A lifecycle already ended: the manager's user-state observer (Intercom, OneSignal) never starts. */
    private static final class Ended implements LifecycleOwner {
        /**
         * createUnsafe skips LifecycleRegistry's main-thread checks, so the owner can be built and
         * moved through states from the test thread.
         */
        private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        Ended() {
            // The registry cannot go from INITIALIZED straight to DESTROYED, so it steps through
            // CREATED first.
            registry.setCurrentState(Lifecycle.State.CREATED);
            registry.setCurrentState(Lifecycle.State.DESTROYED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Before
    public void setUp() {
        BelvaliaApp app = (BelvaliaApp) RuntimeEnvironment.getApplication();
        TestStub.Pieces pieces = new TestStub.Pieces();
        preferences = pieces.preferences;
        TokenStore tokens = pieces.tokens;
        AuthApi authApi = pieces.api(AuthApi.class);
        UserApi userApi = pieces.api(UserApi.class);
        database = pieces.database;
        FcmTokenProvider fcm = new FcmTokenProvider();
        UserRepository users = new UserRepository(userApi, database, fcm, preferences, tokens);
        Ended owner = new Ended();
        // The manager gets a message callback that does nothing and an empty StatusDaoHolder; the
        // same ended owner is also handed to the AdvertisingIdHolder, so nothing tied to that
        // lifecycle starts either.
        manager = new AuthSessionManager(app, database, tokens, message -> { }, new StatusDaoHolder() { },
                new LogTrackingHelper(), new AnalyticsTracker(app, new AdvertisingIdHolder(app, owner)), authApi, userApi,
                users, new RepositoryHolder(authApi), preferences, fcm, owner);
    }

    @After
    public void tearDown() {
        database.close();
    }

    /** StubState.issueToken(username, validitySeconds) of the test JVM's stand-in server. */
    private static String issueToken(String username, long validitySeconds) throws ReflectiveOperationException {
        TestStub.url();
        // Only state() and issueToken(String, long) are looked up by name, so renaming either on
        // the server makes this throw NoSuchMethodException rather than fail to compile.
        Object server = System.getProperties().get("belvalia.test.stubServer");
        Object state = server.getClass().getMethod("state").invoke(server);
        return (String) state.getClass().getMethod("issueToken", String.class, long.class)
                .invoke(state, username, validitySeconds);
    }

    @Test
    public void renewsOnlyInTheLast30Days() throws Exception {
        String far = issueToken("carol", 60 * DAY);
        // Writes the raw "token" key straight into the shared preferences, and commit() writes
        // synchronously, so checkSession reads exactly this token.
        preferences.getSharedPreferences().edit().putString("token", far).commit();
        // Sixty days of validity lies outside the 30-day window, so nothing is renewed and the
        // stored token stays the same string.
        assertEquals(RenewTokenResult.DoNothing, TestStub.await(manager::checkSession));
        assertEquals(far, preferences.getToken());

        String near = issueToken("carol", 10 * DAY);
        preferences.getSharedPreferences().edit().putString("token", near).commit();
        // Ten days left falls inside the window: the stored token must change, and its expiry (the
        // second value of decodeTokenPeriod) must lie more than 30 days ahead.
        assertEquals(RenewTokenResult.Renewed, TestStub.await(manager::checkSession));
        String renewed = preferences.getToken();
        assertNotEquals(near, renewed);
        assertTrue(TokenPeriodKt.decodeTokenPeriod(renewed).getSecond().isAfter(ZonedDateTime.now().plusDays(30)));

        // A validity of -60 seconds gives a token that expired a minute ago, which cannot be
        // renewed and ends as NeedLogout.
        preferences.getSharedPreferences().edit().putString("token", issueToken("carol", -60)).commit();
        assertEquals(RenewTokenResult.NeedLogout, TestStub.await(manager::checkSession));
    }

    @Test
    public void loginPutsTheUserRow() throws Exception {
        TestStub.await(cont -> manager.loginWithCredentials("carol", "carol1234", cont));
        // After login, the preferences must hold a non-empty token, and user_info must hold
        // exactly one row with the user's name and e-mail, read with a raw query through the open
        // helper.
        assertTrue(preferences.getToken().length() > 0);
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query("SELECT username, email FROM user_info")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("carol", c.getString(0));
            assertEquals("carol@example.com", c.getString(1));
        }
    }
}
