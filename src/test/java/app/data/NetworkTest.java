package app.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.api.AuthApi;
import app.api.UserApi;
import app.auth.TokenStore;
import app.repository.SearchHistoryStore;
import com.belvalia.belvalia.BuildConfig;
import com.belvalia.belvalia.data.apiresponses.UserInfoResponse;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** The app's network pieces against the stand-in server: a stored token goes out as a Bearer header. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void storedTokenReachesTheServerAsBearer() throws Exception {
        assertEquals(TestStub.url(), BuildConfig.BOOTSTRAP_URL);
        Context context = RuntimeEnvironment.getApplication();
        SearchHistoryStore preferences = DataModule.provideUserPreferences(context);
        TokenStore sessionManager = DataModule.provideSessionManager(preferences);
        Retrofit retrofit = DataModule.provideRetrofit(DataModule.provideOkHttpClient(sessionManager), DataModule.provideMoshi());
        AuthApi authApi = DataModule.provideApi(retrofit, AuthApi.class);
        UserApi userApi = DataModule.provideApi(retrofit, UserApi.class);

        LoginResponse login = TestStub.await(cont -> authApi.login(Map.of("username", "bob", "password", "bob12345"), cont));
        sessionManager.saveToken(login.getToken());

        // GET /api/users/me answers only a request whose Bearer token names a user.
        UserInfoResponse me = TestStub.await(userApi::getUserInfo);
        assertEquals("bob", me.getUsername());
    }
}
