package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import app.api.AuthApi;
import app.api.UserApi;
import app.auth.TokenStore;
import app.notification.FcmTokenProvider;
import app.repository.SearchHistoryStore;
import app.repository.UserRepository;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in against the stand-in server puts the user, through UserRepository, into the user table,
 * and an observer of that table hears of it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void loginSavesTheUser() throws Exception {
        TestStub.Pieces app = new TestStub.Pieces();
        SearchHistoryStore preferences = app.preferences;
        TokenStore sessionManager = app.tokens;
        AuthApi authApi = app.api(AuthApi.class);
        BelvaliaDatabase database = app.database;
        UserRepository users = new UserRepository(app.api(UserApi.class), database,
                new FcmTokenProvider(), preferences, sessionManager);

        // The stored user as the screens observe it: told of the row that the login writes.
        java.util.List<Object> seen = new java.util.ArrayList<>();
        database.userInfoDao().createUserInfoFlow().observeForever(seen::add);
        TestStub.until(() -> seen.size() == 1);

        // AuthSessionManager.loginWithCredentials: POST /auth/login, keep the token, sync the user.
        LoginResponse login = TestStub.await(cont -> authApi.login(Map.of("username", "carol", "password", "carol1234"), cont));
        sessionManager.saveToken(login.getToken());
        long rowId = TestStub.await(users::refreshUserDetails);
        assertTrue(rowId > 0);
        TestStub.until(() -> seen.get(seen.size() - 1) != null);

        try (Cursor c = database.getOpenHelper().getReadableDatabase().query("SELECT username, email FROM user_info")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("carol", c.getString(0));
            assertEquals("carol@example.com", c.getString(1));
        }

        // Logging out clears the tables (off the main thread, as Room requires).
        Thread clear = new Thread(database::clearAllTables);
        clear.start();
        clear.join();
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query("SELECT id FROM user_info")) {
            assertEquals(0, c.getCount());
        }
        database.close();
    }
}
