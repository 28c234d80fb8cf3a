package com.belvalia.belvalia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.TestStub;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.databinding.FragmentLoginTargetBelvaliaAccountBinding;
import com.belvalia.belvalia.databinding.ListDuplicatedEmailBinding;
import com.belvalia.belvalia.ui.register.RegisterFragmentTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4: an e-mail other accounts use (here from the register screen, as the server's
 * EMAIL_DUPLICATED answer says) leads to the duplicated-e-mails screen listing those accounts;
 * choosing the username account opens the login for it, where a wrong password is refused and
 * the right one logs in and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicatedEmailsFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void choosesAnAccountAndLogsIn() throws Exception {
        LoginMainDialog sheet = LoginSheetTest.openSheet();
        NavHostFragment host = LoginSheetTest.loginHost(sheet);
        NavController nav = host.getNavController();
        RegisterFragmentTest.signUp(RegisterFragmentTest.openRegister(sheet), "j4chooser", "alice@example.com");
        LoginSheetTest.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.duplicatedEmailsFragment);

        // alice signs in with her username and with Google: two rows, the username one first.
        DuplicatedEmailsFragment screen = (DuplicatedEmailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = screen.requireView().findViewById(R.id.rvAccounts);
        LoginSheetTest.idleUntil(() -> list.getChildCount() == 2);
        ListDuplicatedEmailBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("alice", row.tvAccountName.getText().toString());
        row.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginTargetBelvaliaAccountFragment, nav.getCurrentDestination().getId());

        LoginTargetBelvaliaAccountFragment target = (LoginTargetBelvaliaAccountFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentLoginTargetBelvaliaAccountBinding b = DataBindingUtil.getBinding(target.requireView());
        assertEquals(target.getString(R.string.title_login_to, "alice"), b.tvLoginTitle.getText().toString());
        b.editPassword.setText("wrong-pass");
        shadowOf(Looper.getMainLooper()).idle();
        b.btnLogin.performClick();
        LoginSheetTest.idleUntil(() -> b.passwordLayout.getError() != null);
        b.editPassword.setText("alice1234");
        b.btnLogin.performClick();
        LoginSheetTest.idleUntil(() -> !sheet.isAdded());
    }
}
