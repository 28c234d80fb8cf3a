/*
 * Opens the register screen from the login sheet, fills its view-binding fields, and checks the
 * sign-up button's enabled state, the field error, the terms page and the stored token.
 * openRegister and signUp are public so other tests can reach the same screen and submit the form
 * the same way.
 */
package com.belvalia.belvalia.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.data.TestStub;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.databinding.FragmentRegisterBinding;
import com.belvalia.belvalia.ui.login.LoginMainDialog;
import com.belvalia.belvalia.ui.login.LoginSheetTest;
import com.belvalia.belvalia.ui.member.MemberFragmentTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the login sheet's sign-up option: a confirmation that differs from the password keeps
 * sign-up disabled; a username another account has (HEAD
 * /api/users/{name}) shows its error under the field; the toolbar's menu opens the terms page,
 * whose back arrow has its word;
 * a free username and e-mail sign up (POST /auth/v2/signup), which stores the token and closes
 * the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    /**
     * Runs once for the class, before the sheet is opened.
     */
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** The sheet's register screen, opened by its sign-up option. */
    public static RegisterFragment openRegister(LoginMainDialog sheet) {
        // The click queues the navigation, and idling the looper commits it before the host is
        // read.
        sheet.requireView().findViewById(R.id.loginSignup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = LoginSheetTest.loginHost(sheet);
        // The destination is asserted before the cast, so a wrong screen fails as an id mismatch
        // rather than as a ClassCastException.
        assertEquals(R.id.registerFragment, host.getNavController().getCurrentDestination().getId());
        return (RegisterFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Types the form's four fields and presses sign up, which the form's check must allow. */
    public static void signUp(RegisterFragment register, String name, String email) {
        FragmentRegisterBinding b = register.binding;
        b.editAccount.setText(name);
        b.editEmail.setText(email);
        // Both password fields get the same value, so the form's match check passes; the name and
        // e-mail come from the caller.
        b.editPassword.setText("secret12");
        b.editConfirmPassword.setText("secret12");
        // Runs the pending main-thread work so the form check has updated the button before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.signUpBtn.isEnabled());
        b.signUpBtn.performClick();
    }

    @Test
    public void registersANewUser() throws Exception {
        LoginMainDialog sheet = LoginSheetTest.openSheet();
        RegisterFragment register = openRegister(sheet);
        NavController nav = LoginSheetTest.loginHost(sheet).getNavController();
        register.binding.editPassword.setText("secret12");
        // The confirmation differs from the password by one character.
        register.binding.editConfirmPassword.setText("secret13");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(register.binding.signUpBtn.isEnabled());

        signUp(register, "bob", "j6screen@example.com");
        // The taken name shows up only after the server's answer, so the error is polled for.
        LoginSheetTest.idleUntil(() -> register.binding.accountLayout.getError() != null);
        assertEquals(register.getString(R.string.register_account_taken), register.binding.accountLayout.getError().toString());

        // Runs the menu item's action the same way as a tap on the toolbar menu.
        register.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_terms, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.termsFragment, nav.getCurrentDestination().getId());
        View terms = LoginSheetTest.loginHost(sheet).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertNotNull(MemberFragmentTest.node(terms, register.getString(R.string.navigate_back)));
        // Pops the terms page and returns to the register screen, whose binding the later sign-up
        // uses.
        nav.navigateUp();
        shadowOf(Looper.getMainLooper()).idle();

        signUp(register, "j6screen", "j6screen@example.com");
        // Success closes the sheet, which shows as the dialog fragment no longer being added.
        LoginSheetTest.idleUntil(() -> !sheet.isAdded());
        // The default SharedPreferences file is named after the package plus "_preferences".
        String prefs = RuntimeEnvironment.getApplication().getPackageName() + "_preferences";
        // An absent token reads as the default empty string, so a non-empty value shows that
        // sign-up stored one.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).getString("token", "").isEmpty());
    }
}
