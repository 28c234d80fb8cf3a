/*
 * Drives LoginViewModel.loginWithProvider with token suppliers that each lead to a different
 * failure, and checks the LoginEvent posted on loginResult each time. All three calls share one
 * view model, so each wait must tell a new event apart from the one already posted.
 */
package app.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.api.AuthProvider;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import java.util.concurrent.CancellationException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule the login sheet's sign-ins rest on (LoginErrorMapper): a provider token the server rejects ends as
 * BelvaliaAuthTokenFail, an e-mail other accounts use as DuplicatedEmail with those accounts and
 * the token kept, a provider sheet given up as CancelMarker.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorMapperTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void providerFailuresMapToTheirEvents() throws Exception {
        MainActivity activity = SessionTestSupport.activity();
        LoginViewModel vm = SessionTestSupport.session(activity);

        // The supplier returns a token the server does not accept.
        vm.loginWithProvider(AuthProvider.GOOGLE, c -> "forged-token", null, false);
        LoginEvent rejected = SessionTestSupport.nextResult(vm, null);
        assertTrue(rejected instanceof BelvaliaAuthTokenFail);

        vm.loginWithProvider(AuthProvider.FACEBOOK, c -> "facebook-token-bob", null, false);
        // Passes the event already posted as "before", so nextResult waits for a new one instead
        // of returning the rejection again.
        LoginEvent duplicated = SessionTestSupport.nextResult(vm, vm.getLoginResult().getValue());
        assertTrue(duplicated instanceof DuplicatedEmail);
        DuplicatedEmail event = (DuplicatedEmail) duplicated;
        assertEquals("bob", event.getInfo().getDuplicatedAccounts().get(0).getUsername());
        assertEquals("facebook-token-bob", event.getSignupInfo().getToken());

        // No suspension before the throw: the event is posted before the call returns.
        vm.loginWithProvider(AuthProvider.LINE, c -> { throw new CancellationException("closed"); }, null, false);
        assertSame(CancelMarker.INSTANCE, vm.getLoginResult().getValue().peekContent());
        // A cancelled provider sheet must also leave the auth state without a token.
        assertTrue(!vm.getAuthState().hasToken());
    }
}
