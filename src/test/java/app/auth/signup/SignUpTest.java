package app.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.api.AuthProvider;
import app.data.TestStub;
import app.di.WiringTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J6 through the session view model against the stand-in server: a taken username
 * (HEAD /api/users/{name}) raises EmailExists without signing up; an e-mail used by another
 * account raises DuplicatedEmail carrying the entered details; a free name and e-mail sign up
 * (POST /auth/v2/signup) and log in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void signUpChecksTheNameAndTheEmail() throws Exception {
        WiringTest.HostActivity activity = SessionTestSupport.activity();
        LoginViewModel vm = SessionTestSupport.session(activity);

        vm.signUp("alice", "secret12", "alice-new@example.com", false);
        assertSame(EmailExists.INSTANCE, SessionTestSupport.nextResult(vm, null));

        vm.signUp("j6newbie", "secret12", "bob@example.com", false);
        LoginEvent duplicated = SessionTestSupport.nextResult(vm, vm.getLoginResult().getValue());
        assertTrue(duplicated instanceof DuplicatedEmail);
        assertEquals(AuthProvider.BELVALIA, ((DuplicatedEmail) duplicated).getProvider());
        assertEquals("j6newbie", ((DuplicatedEmail) duplicated).getSignupInfo().getAccount());
        assertEquals("bob@example.com", ((DuplicatedEmail) duplicated).getInfo().getEmail());

        assertFalse(vm.getAuthState().hasToken());
        vm.signUp("j6newbie", "secret12", "j6newbie@example.com", false);
        SessionTestSupport.idleUntil(() -> vm.getMutableLoginSuccessEvent().getValue() != null);
        assertTrue(vm.getAuthState().hasToken());
    }
}
