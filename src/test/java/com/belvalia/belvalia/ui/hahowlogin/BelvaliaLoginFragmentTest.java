/*
 * Walks the login sheet's username form: the sheet from LoginSheetTest.openSheet, its username
 * option, then the BelvaliaLoginFragment shown in the sheet's own nav host. The form's fields are
 * driven through the fragment's binding, and the main looper is idled after each change so
 * validation and button state settle. Server answers come back off the main thread, so
 * LoginSheetTest.idleUntil waits for the toast and for the sheet's removal.
 */
package com.belvalia.belvalia.ui.hahowlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.navigation.fragment.NavHostFragment;
import app.data.TestStub;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.login.LoginMainDialog;
import com.belvalia.belvalia.ui.login.LoginSheetTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * From the login sheet's username option, whose field is hinted as the username it takes, an
 * account name the view model's check refuses (an e-mail) shows its error when the field loses focus; a wrong password is refused by the server with a
 * message; the right one logs in (POST /auth/login), stores the token and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class BelvaliaLoginFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void logsInWithUsernameAndPassword() throws Exception {
        LoginMainDialog sheet = LoginSheetTest.openSheet();
        sheet.requireView().findViewById(R.id.loginWithBelvalia).performClick();
        // Runs the navigation the click posted before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = LoginSheetTest.loginHost(sheet);
        assertEquals(R.id.loginBelvaliaFragment, host.getNavController().getCurrentDestination().getId());
        BelvaliaLoginFragment login = (BelvaliaLoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        EditText account = login.binding.editAccount;
        EditText password = login.binding.editPassword;
        // The field says what it takes: a username, as its check has it (an e-mail is refused).
        assertEquals(login.getString(R.string.register_account_hint), login.binding.accountLayout.getHint().toString());
        account.requestFocus();
        account.setText("alice@example.com");
        // Moving focus to the password takes it away from the account field, which is when that
        // field's check sets its error.
        password.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.belvalia_login_account_error), login.binding.accountLayout.getError().toString());
        // An account value the check refuses keeps the button disabled.
        assertFalse(login.binding.loginBtn.isEnabled());

        account.setText("alice");
        password.setText("wrong-pass");
        // A valid username and a non-empty password enable the button once the looper has run the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.binding.loginBtn.isEnabled());
        login.binding.loginBtn.performClick();
        LoginSheetTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.login_fail_message), ShadowToast.getTextOfLatestToast());

        password.setText("alice1234");
        login.binding.loginBtn.performClick();
        LoginSheetTest.idleUntil(() -> !sheet.isAdded());
        // The default SharedPreferences file is named after the package plus _preferences; mode 0
        // is private.
        String prefs = RuntimeEnvironment.getApplication().getPackageName() + "_preferences";
        // The empty default makes a missing token fail the same way as an empty one.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).getString("token", "").isEmpty());
    }
}
