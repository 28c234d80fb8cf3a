/*
 * Follows two routes into the login sheet's duplicated-e-mails screen. The first is a LINE sign-in
 * answered by hand through the activity's result, followed by an e-mail entered on the
 * require-e-mail screen. The second is a sign-up from the register screen with an e-mail already
 * in use. Screens are checked by the sheet's nav host destination ids and driven through data
 * bindings recovered from each fragment's root view. Every network step is waited out with
 * LoginSheetTest.idleUntil, and each test ends when the sheet is removed after a successful login
 * or sign-up.
 */
package com.belvalia.belvalia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.TestStub;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.databinding.FragmentDuplicatedEmailsBinding;
import com.belvalia.belvalia.databinding.FragmentLoginTargetBelvaliaAccountBinding;
import com.belvalia.belvalia.databinding.FragmentRequireEmailBinding;
import com.belvalia.belvalia.databinding.ListDuplicatedEmailBinding;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.belvalia.belvalia.ui.register.RegisterFragmentTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A LINE sign-in whose e-mail (asked for, as the account has none) other accounts use leads,
 * as the server's EMAIL_DUPLICATED answer and LoginErrorMapper say, to the duplicated-e-mails
 * screen listing those accounts; choosing the username account opens the login for it, where a
 * wrong password is refused and the right one logs in and closes the sheet. The register screen's duplicated
 * e-mail leads there too, where signing up anyway is offered only when
 * nobody verified the e-mail (the server then skips the unverified accounts).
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
        // A LINE account without an e-mail is asked for one (POST /auth/thirdParty); alice's is taken.
        sheet.requireView().findViewById(R.id.loginWithLine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = sheet.requireActivity();
        // The click started the LINE login activity for a result; its intent is needed to deliver
        // the answer to that same request.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Handing back RESULT_OK with a success code and an access token is how the sheet learns
        // the LINE sign-in finished.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS")
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-token-noemail"));
        LoginSheetTest.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.requireEmailFragment);
        // DataBindingUtil.getBinding returns the binding already attached to the fragment's root
        // view, so text set here lands in the shown fields.
        FragmentRequireEmailBinding email = DataBindingUtil.getBinding(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
        email.tvEmail.setText("alice@example.com");
        email.btnSend.performClick();
        LoginSheetTest.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.duplicatedEmailsFragment);

        // alice signs in with her username and with Google: two rows, the username one first.
        DuplicatedEmailsFragment screen = (DuplicatedEmailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = screen.requireView().findViewById(R.id.rvAccounts);
        // Rows appear only after the list is filled and laid out, so their count is polled.
        LoginSheetTest.idleUntil(() -> list.getChildCount() == 2);
        FragmentDuplicatedEmailsBinding screenBinding = DataBindingUtil.getBinding(screen.requireView());
        // Hidden here, since signing up anyway is offered only when nobody verified the e-mail.
        assertEquals(View.GONE, screenBinding.btnForceSignup.getVisibility());
        ListDuplicatedEmailBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("alice", row.tvAccountName.getText().toString());
        row.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row's login button must lead to the login for that account.
        assertEquals(R.id.loginTargetBelvaliaAccountFragment, nav.getCurrentDestination().getId());

        LoginTargetBelvaliaAccountFragment target = (LoginTargetBelvaliaAccountFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentLoginTargetBelvaliaAccountBinding b = DataBindingUtil.getBinding(target.requireView());
        // The title is formatted with the chosen account's name.
        assertEquals(target.getString(R.string.title_login_to, "alice"), b.tvLoginTitle.getText().toString());
        b.editPassword.setText("wrong-pass");
        shadowOf(Looper.getMainLooper()).idle();
        b.btnLogin.performClick();
        // A refused password shows up as an error on its field, so the wait is on that error.
        LoginSheetTest.idleUntil(() -> b.passwordLayout.getError() != null);
        // A load that ends before the loader's transaction would run leaves no loader behind.
        target.getLoadingState().loading.setValue(true);
        target.getLoadingState().loading.setValue(false);
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment may remain under the loader tag.
        assertNull(host.getChildFragmentManager().findFragmentByTag("loader"));
        b.editPassword.setText("alice1234");
        b.btnLogin.performClick();
        LoginSheetTest.idleUntil(() -> !sheet.isAdded());
    }

    /** Nobody verified dave's e-mail: signing up anyway is offered, and the server lets it through. */
    @Test
    public void signsUpAnywayOverAnUnverifiedAccount() throws Exception {
        LoginMainDialog sheet = LoginSheetTest.openSheet();
        NavHostFragment host = LoginSheetTest.loginHost(sheet);
        // Uses a fresh username with the e-mail of an account nobody verified.
        RegisterFragmentTest.signUp(RegisterFragmentTest.openRegister(sheet), "j4anyway", "dave@example.com");
        LoginSheetTest.idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.duplicatedEmailsFragment);
        FragmentDuplicatedEmailsBinding b = DataBindingUtil.getBinding(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
        // Visible because no account holding this e-mail is verified.
        assertEquals(View.VISIBLE, b.btnForceSignup.getVisibility());
        b.btnForceSignup.performClick();
        LoginSheetTest.idleUntil(() -> !sheet.isAdded());
    }
}
