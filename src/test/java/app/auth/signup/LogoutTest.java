/*
 * Checks both ways a session ends, through the LoginViewModel of a started MainActivity: a logout
 * after a credential login, and a forced logout when the stored token has already expired at
 * start. Both tests reach the app's own database and preferences through the application's
 * generated component.
 */
package app.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import app.data.TestStub;
import app.repository.SearchHistoryStore;
import app.di.AppComponent;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Through the session view model: a logged-in user's logout clears the preferences (the token
 * with them) and the tables; a stored token that has expired ends the session at start
 * (forceLogout).
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /**
     * Counts the rows of user_info in the database the component provides; idleUntil polls it on
     * every round, so it must stay a cheap read.
     */
    private static int users() {
        AppComponent component = (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
        BelvaliaDatabase db = (BelvaliaDatabase) component.getConfigRepository().get();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM user_info")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        MainActivity activity = SessionTestSupport.activity();
        LoginViewModel vm = SessionTestSupport.session(activity);
        vm.login("carol", "carol1234");
        // Waits for both the success event and the stored row, since they arrive at different
        // times.
        SessionTestSupport.idleUntil(() -> vm.getMutableLoginSuccessEvent().getValue() != null && users() == 1);
        assertTrue(vm.getAuthState().hasToken());

        // Called while logged in, this call must log the user out: the wait is for the token to be
        // gone and user_info to be empty.
        vm.signInWithActivity(activity);
        SessionTestSupport.idleUntil(() -> !vm.getAuthState().hasToken() && users() == 0);
        AppComponent component = (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // Every preference key must be removed, not only the token.
        assertEquals(0, ((SearchHistoryStore) component.getUserPreferences().get()).getSharedPreferences().getAll().size());
    }

    @Test
    public void anExpiredTokenEndsTheSessionAtStart() throws Exception {
        AppComponent component = (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // past is one hour ago in epoch seconds, and iat is one day before that; for example, now
        // = 1,000,000 gives exp 996,400 and iat 910,000.
        long past = System.currentTimeMillis() / 1000 - 3600;
        String claims = java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("{\"sub\":\"carol\",\"iat\":" + (past - 86400) + ",\"exp\":" + past + "}").getBytes());
        ((app.auth.TokenStore) component.getSessionManager().get()).saveToken("e30." + claims + ".sig");
        LoginViewModel vm = SessionTestSupport.session(SessionTestSupport.activity());
        SessionTestSupport.idleUntil(() -> vm.getForceLogout().getValue() != null);
        assertNotNull(vm.getForceLogout().getValue());
        // A forced logout posts no login result.
        assertFalse(vm.getLoginResult().getValue() != null);
    }
}
