package com.belvalia.belvalia.ui.login.forgotlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import app.data.TestStub;
import app.di.WiringTest;
import app.signin.FormError;
import app.signin.SubmitError;
import app.signin.Success;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.login.LoginSheetTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J7 through the view models the program builds: forgot password refuses an empty field and an
 * unknown account, then sends the reset mail (POST /auth/forgotPassword) and leads to its done page
 * with the hashed e-mail; forgot account refuses a malformed e-mail, then sends the account list
 * (POST /auth/forgotAccount) and leads to its done page.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotLoginTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void forgotPasswordAndForgotAccount() throws Exception {
        WiringTest.HostActivity activity = Robolectric.buildActivity(WiringTest.HostActivity.class).setup().get();
        ForgotPasswordViewModel password = new ViewModelProvider(activity).get(ForgotPasswordViewModel.class);
        password.send();
        assertTrue(password.getUiState().getValue() instanceof FormError);
        password.getEmail().setValue("nobody-here");
        password.send();
        LoginSheetTest.idleUntil(() -> password.getUiState().getValue() instanceof SubmitError);
        password.getEmail().setValue("alice");
        password.send();
        LoginSheetTest.idleUntil(() -> password.navigationEvent().getValue() != null);
        assertEquals(R.id.action_forgotPassword_to_passwordResetComplete, password.navigationEvent().getValue().getActionId());
        assertEquals("a***@example.com", password.getMessage().getValue());

        ForgotAccountViewModel account = new ViewModelProvider(activity).get(ForgotAccountViewModel.class);
        account.getEmail().setValue("carol@");
        account.send();
        assertTrue(account.getUiState().getValue() instanceof FormError);
        account.getEmail().setValue("carol@example.com");
        account.send();
        LoginSheetTest.idleUntil(() -> account.getUiState().getValue() instanceof Success);
        assertEquals(R.id.action_forgotAccount_to_accountResetComplete, account.navigationEvent().getValue().getActionId());
        assertEquals("1", account.getMessage().getValue());
    }
}
