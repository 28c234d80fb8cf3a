package account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.ViewModelProvider;
import app.api.AuthProvider;
import app.auth.signup.LoginViewModel;
import app.data.TestStub;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import login.BindAccountViewModel;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;

/**
 * J11 through the view models the program builds: a new Facebook-only user (the SDK's token
 * handed in; signed up by POST /auth/thirdParty) gives a username and password (PATCH /api/users/me), which then log in; a password and a
 * different confirmation are refused by the modify-password check, matching ones change it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** A field's value as Compose builds it (its Kotlin constructor with the default selection). */
    private static TextFieldValue text(String value) throws ReflectiveOperationException {
        return TextFieldValue.class.getConstructor(String.class, long.class, TextRange.class, int.class,
                kotlin.jvm.internal.DefaultConstructorMarker.class).newInstance(value, 0L, null, 6, null);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void socialUserCreatesUsernameThenModifiesPassword() throws Exception {
        MainActivity activity = CoursePageScreens.start(null, null);
        LoginViewModel session = new ViewModelProvider(activity).get(LoginViewModel.class);
        session.loginWithProvider(AuthProvider.FACEBOOK, continuation -> "facebook-token-new", null, false);
        idleUntil(() -> session.getMutableLoginSuccessEvent().getValue() != null);

        AccountViewModel creation = new ViewModelProvider(activity).get(AccountViewModel.class);
        creation.getAccountInput().setValue(text("frank_j11"));
        creation.getPasswordInput().setValue(text("frank-pass1"));
        creation.getConfirmPasswordInput().setValue(text("frank-pass1"));
        creation.updateSubmitState();
        assertTrue(creation.getCanSubmit().getValue());
        Boolean[] created = {null};
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, c) -> account.BindAccountCoroutineKt.bindAccount(creation, ok -> { created[0] = ok; return kotlin.Unit.INSTANCE; }, c));
        idleUntil(() -> created[0] != null);
        assertTrue(created[0]);

        BindAccountViewModel password = new ViewModelProvider(activity).get(BindAccountViewModel.class);
        password.getAccountState().setValue(text("frank-pass2"));
        password.getConfirmPasswordState().setValue(text("frank-pass3"));
        assertFalse(password.isPasswordMatching());
        password.getConfirmPasswordState().setValue(text("frank-pass2"));
        assertTrue(password.isPasswordValid() && password.isPasswordMatching());
        Boolean[] changed = {null};
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, c) -> login.BindAccountCoroutineKt.bindAccount(password, ok -> { changed[0] = ok; return kotlin.Unit.INSTANCE; }, c));
        idleUntil(() -> changed[0] != null);
        assertTrue(changed[0]);

        Object before = session.getMutableLoginSuccessEvent().getValue();
        session.login("frank_j11", "frank-pass2");
        idleUntil(() -> session.getMutableLoginSuccessEvent().getValue() != before);
    }
}
