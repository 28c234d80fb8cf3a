/*
 * Robolectric tests of the profile tab for a visitor and for a signed-in member, plus the
 * semantics search that other test classes reuse. The public node walks a view tree and, at each
 * Compose root, hands off to a pre-order search of its semantics tree, so tests can find buttons
 * and labels by their visible text or content description. Both tests build MainActivity from a
 * launcher intent and then poll with idleUntil while the main looper and background work move the
 * screens along.
 */
package com.belvalia.belvalia.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.auth.signup.LoginViewModel;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.data.apiresponses.ErrorResponse;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile tab opens the login sheet for a visitor, after which it shows the member screen
 * of the signed-in user, and its logout ends the
 * session and opens the login graph; account deletion removes the account after showing the
 * cooling-off period, and is refused without a session.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest {
    /**
     * Runs once for the class, before any test builds the activity.
     */
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /**
     * Polls done for up to 10 000 ms of wall time. Each round advances the paused main looper by
     * 50 ms so posted work and LiveData updates run, then sleeps 20 ms of real time so work on
     * other threads can progress. The loop therefore makes at most about 500 rounds before it
     * throws "timed out".
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Builds MainActivity from a launcher intent, so the activity sees the same intent as a normal
     * start; setup takes it through create, start and resume.
     */
    private static MainActivity start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The semantics node of the Compose screen under view whose text (or an icon's word) is text, or null. */
    public static SemanticsNode node(View view, String text) {
        // A Compose root is searched through its semantics tree rather than its child views.
        if (view instanceof ViewRootForTest) return node(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first hit wins, so when two views carry the
            // same text the earlier one is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = node(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Pre-order search: a node is tested before its children, so the outermost node carrying the
     * text is returned.
     */
    private static SemanticsNode node(SemanticsNode node, String text) {
        // getOrElseNullable yields null when the property is absent, which is why both lists are
        // null-checked below.
        List<?> lines = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        List<?> words = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        // Text entries are compared by toString with exact equality, so a partial or differently
        // formatted string does not match.
        if (lines != null && lines.stream().anyMatch(l -> l.toString().equals(text))) return node;
        // Content descriptions match only as a whole entry of the list, never as a substring.
        if (words != null && words.contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void profileTabShowsTheMemberAndLogsOut() throws Exception {
        MainActivity activity = start();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        // A visitor's tap on the tab opens the login sheet (the Facebook SDK started by its provider, as at start).
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.belvalia.belvalia.FacebookInitProvider");
        // Selecting the tab goes through the navigation listener the same way a tap would.
        activity.binding.navView.setSelectedItemId(R.id.profileFragment);
        idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.loginMainDialog);
        // Logging in there closes the sheet and opens the tab.
        LoginViewModel vm = new ViewModelProvider(activity).get(LoginViewModel.class);
        vm.login("alice", "alice1234");
        idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MemberFragment);
        View screen = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The member screen loads its user after it appears, so the formatted username label is
        // awaited rather than asserted.
        idleUntil(() -> node(screen, activity.getString(R.string.member_username, "alice")) != null);
        assertTrue(node(screen, activity.getString(R.string.member_change_password)) != null);

        // Returns null if the label is absent, in which case the next line throws.
        SemanticsNode logout = node(screen, activity.getString(R.string.member_logout));
        logout.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        NavController nav = host.getNavController();
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.login_fragment);
        // Logging out must also drop the stored token, not only change the screen.
        assertFalse(vm.getAuthState().hasToken());
    }

    @Test
    public void deleteAccountRemovesItAndNeedsASession() throws Exception {
        MainActivity activity = start();
        LoginViewModel vm = new ViewModelProvider(activity).get(LoginViewModel.class);
        AtomicReference<Object> result = new AtomicReference<>();
        // Both callbacks return null because their functional types need a return value. The
        // result holds either the string "deleted" or the error object, whichever path runs first.
        vm.deleteAccount(() -> { result.set("deleted"); return null; }, e -> { result.set(e); return null; });
        idleUntil(() -> result.get() != null);
        // With no session yet, the error path runs and carries this status code.
        assertEquals("UNAUTHENTICATED", ((ErrorResponse<?>) result.get()).getStatusCode());

        vm.signUp("member_del", "member1234", "member_del@example.com", false);
        // Sign-up stores a token, which gives the deletion below a session.
        idleUntil(() -> vm.getAuthState().hasToken());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        // With a session, the tab shows MemberFragment directly instead of the login sheet.
        activity.binding.navView.setSelectedItemId(R.id.profileFragment);
        idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MemberFragment);
        View screen = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        idleUntil(() -> node(screen, activity.getString(R.string.member_delete_account)) != null);
        node(screen, activity.getString(R.string.member_delete_account)).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The confirmation shows the cooling-off period; once the server has deleted the account,
        // the result's button leads to the login page.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && node(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.member_delete_cooling, 30)) != null);
        node(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.member_delete_confirm))
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The confirmation dialog is of another kind, so waiting for an AlertDialog waits for the
        // result dialog shown after the server replies.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.login_fragment);
        assertFalse(vm.getAuthState().hasToken());
        // The deleted username is reported as free again, which shows the account was removed on
        // the server and not only signed out locally.
        assertEquals(Boolean.FALSE, TestStub.await(c -> vm.getAuthSessionManager().isUsernameTaken("member_del", c)));
    }
}
