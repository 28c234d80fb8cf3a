/*
 * Drives the two recovery flows under Robolectric, first by calling the view models straight from
 * the activity's store and then through the login sheet's screens. The second test finds Compose
 * nodes with MemberFragmentTest.node, fires their click actions directly, and waits with
 * LoginSheetTest.idleUntil for the nav controller to reach each destination.
 */
package com.belvalia.belvalia.ui.login.forgotlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.belvalia.belvalia.ui.member.MemberFragmentTest;
import app.data.TestStub;
import app.signin.FormError;
import app.signin.SubmitError;
import app.signin.Success;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.hahowlogin.BelvaliaLoginFragment;
import com.belvalia.belvalia.ui.login.LoginMainDialog;
import com.belvalia.belvalia.ui.login.LoginSheetTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;

/**
 * Forgot account and forgot password through the view models the program builds: forgot password refuses an empty field and an
 * unknown account, then sends the reset mail (POST /auth/forgotPassword) and leads to its done page
 * with the hashed e-mail; forgot account refuses a malformed e-mail, then sends the account list
 * (POST /auth/forgotAccount) and leads to its done page.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotLoginTest {
    /**
     * Runs once for the class, before either test touches the view models.
     */
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void forgotPasswordAndForgotAccount() throws Exception {
        // Both arguments are null here, where other tests pass an account name and password.
        MainActivity activity = CoursePageScreens.start(null, null);
        // Scoped to the activity, so later lookups of this class in the same activity return this
        // same instance.
        ForgotPasswordViewModel password = new ViewModelProvider(activity).get(ForgotPasswordViewModel.class);
        // No e-mail has been set, so this send runs against an empty field.
        password.send();
        // Asserted without idling, so the empty-field check must set FormError synchronously,
        // before any request goes out.
        assertTrue(password.getUiState().getValue() instanceof FormError);
        password.getEmail().setValue("nobody-here");
        password.send();
        // An unknown account is refused only after a round trip, so this polls instead of
        // asserting at once.
        LoginSheetTest.idleUntil(() -> password.getUiState().getValue() instanceof SubmitError);
        password.getEmail().setValue("alice");
        password.send();
        // Success shows as a pending navigation event, not as a ui state, so the wait is on the
        // event.
        LoginSheetTest.idleUntil(() -> password.navigationEvent().getValue() != null);
        assertEquals(R.id.action_forgotPassword_to_passwordResetComplete, password.navigationEvent().getValue().getActionId());
        // The done page's message is compared as an exact string.
        assertEquals("a***@example.com", password.getMessage().getValue());

        // A separate view model from the same activity store, so the password flow's state does
        // not carry over.
        ForgotAccountViewModel account = new ViewModelProvider(activity).get(ForgotAccountViewModel.class);
        account.getEmail().setValue("carol@");
        // The malformed address is refused synchronously, like the empty field above.
        account.send();
        assertTrue(account.getUiState().getValue() instanceof FormError);
        account.getEmail().setValue("carol@example.com");
        account.send();
        LoginSheetTest.idleUntil(() -> account.getUiState().getValue() instanceof Success);
        assertEquals(R.id.action_forgotAccount_to_accountResetComplete, account.navigationEvent().getValue().getActionId());
        // The message is compared as the exact string "1".
        assertEquals("1", account.getMessage().getValue());
    }

    /** The username login's forgot-password link opens its screen, which sends the mail, opens its done page and returns to login. */
    @Test
    public void forgotPasswordScreenLeadsToItsDonePageAndBack() throws Exception {
        LoginMainDialog sheet = LoginSheetTest.openSheet();
        // The click only queues the navigation, so the main looper is idled before the nav host is
        // read.
        sheet.requireView().findViewById(R.id.loginWithBelvalia).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = LoginSheetTest.loginHost(sheet);
        NavController nav = host.getNavController();
        ((BelvaliaLoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.forgetPassword.performClick();
        LoginSheetTest.idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ForgotPasswordFragment);
        Fragment form = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Keyed to the form fragment's store with the activity's default factory, so it reaches
        // the instance the screen reads.
        ForgotPasswordViewModel vm = new ViewModelProvider(form, form.requireActivity().getDefaultViewModelProviderFactory()).get(ForgotPasswordViewModel.class);
        vm.getEmail().setValue("bob");
        // Invokes the button's semantics onClick action directly, which needs no layout or touch
        // dispatch.
        MemberFragmentTest.node(form.requireView(), form.getString(R.string.forgot_send))
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        LoginSheetTest.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.passwordResetCompleteFragment);

        Fragment done = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The done page composes after the navigation, so its button node is awaited before being
        // clicked.
        LoginSheetTest.idleUntil(() -> MemberFragmentTest.node(done.requireView(), done.getString(R.string.forgot_finish)) != null);
        MemberFragmentTest.node(done.requireView(), done.getString(R.string.forgot_finish))
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Finishing pops back to the username login destination in the same graph.
        LoginSheetTest.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.login_fragment);
    }
}
