package app.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;
import app.accountsettings.AccountSettingsViewModel;
import app.accountsettings.EmailRequestCoroutineKt;
import app.accountsettings.ProgressLabelLambda;
import app.api.AuthProvider;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9 through the view models the program builds: a newly signed-up user links Google (the SDK's token
 * handed in; POST /auth/thirdParty as BINDING) and unlinks it again (DELETE /auth/google, the
 * provider the enum names); then sets a new e-mail and is sent its verification mail.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void linkUnlinkAndVerifyEmail() throws Exception {
        MainActivity activity = SessionTestSupport.activity();
        LoginViewModel vm = SessionTestSupport.session(activity);
        vm.signUp("j9user", "j9-secret", "j9user@example.com", false);
        SessionTestSupport.idleUntil(() -> vm.getMutableLoginSuccessEvent().getValue() != null);

        boolean[] linked = {false};
        vm.login(AuthProvider.GOOGLE, continuation -> "google-token-dave", () -> { linked[0] = true; return kotlin.Unit.INSTANCE; });
        SessionTestSupport.idleUntil(() -> linked[0]);
        assertNull(vm.getLoginResult().getValue());

        boolean[] unlinked = {false};
        vm.unlink(AuthProvider.GOOGLE, () -> { unlinked[0] = true; return kotlin.Unit.INSTANCE; });
        SessionTestSupport.idleUntil(() -> unlinked[0]);
        assertNull(vm.getLoginResult().getValue());

        AccountSettingsViewModel settings = new ViewModelProvider(activity).get(AccountSettingsViewModel.class);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> EmailRequestCoroutineKt.requestEmailLogin(scope, settings, "j9user.new@example.com", continuation));
        SessionTestSupport.idleUntil(() -> settings.getUiEvents().getValue() != null);
        assertEquals(ProgressLabelLambda.SUCCESS, settings.getUiEvents().getValue());
    }
}
