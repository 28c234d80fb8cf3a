/*
 * Drives the app's account screens end to end under Robolectric against the TestStub server,
 * finding Compose elements through their semantics tree rather than view ids. Each test starts
 * MainActivity, signs a user in through LoginViewModel and opens the profile tab with profile. It
 * then reaches a screen either through the nav host's primary fragment (screen) or through the
 * NavController's current destination. Elements are found with nodes, which walks the views down
 * to each Compose root and collects semantics nodes by exact text, or by the set-text action for
 * input fields; inWindows does the same over every window so dialogs are reached. click and type
 * invoke the nodes' semantics actions directly, and server-side effects such as sent mails are
 * read back through TestStub.state.
 */
package com.belvalia.belvalia.ui.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.api.AuthProvider;
import app.auth.signup.LoginViewModel;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.facebook.internal.FacebookInitProvider;
import com.linecorp.linesdk.auth.LineLoginApi;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On screen: the profile tab's bind-account link opens the account settings (the Facebook SDK
 * initialised by its provider from the manifest), where a LINE account is linked (its sign-in result
 * handed back; POST /auth/thirdParty as BINDING) and unlinked after confirming (DELETE /auth/line), and
 * a new e-mail is sent its verification mail once it has the form of one. On screen: a social
 * account's add-password link opens the Belvalia-account form, which creates the username and
 * password (PATCH /api/users/me) and leads to the account detail; then the change-password link's
 * form refuses a confirmation that differs and changes the password with a matching one, which
 * logs in; binding Google and the membership plan open their screens too.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Calls TestStub.url once for the class, before any test starts an activity that talks to the
     * server.
     */
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** MainActivity on the profile tab of a user that the session view model signs in. */
    private static NavHostFragment profile(MainActivity activity) throws Exception {
        // Selecting the bottom navigation item moves the nav host to the profile screen; the wait
        // for the logout entry lets callers look up the profile's other links as soon as this
        // returns.
        activity.binding.navView.setSelectedItemId(R.id.profileFragment);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        TestStub.until(() -> !nodes(host.requireView(), activity.getString(R.string.member_logout)).isEmpty());
        return host;
    }

    /** The view of the screen that the nav host shows once it is this fragment. */
    private static View screen(NavHostFragment host, Class<?> fragment) throws Exception {
        // The primary navigation fragment changes only after the navigation transaction runs, so
        // it is polled before its view is taken; requireView would throw if the fragment had no
        // view yet.
        TestStub.until(() -> fragment.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment()));
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /**
     * Launches MainActivity the way the launcher would, with a MAIN/LAUNCHER intent; setup takes
     * it through create, start and resume, so its fragments and Compose content exist when it is
     * returned.
     */
    private static MainActivity start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The merged semantics nodes under view with this text (or, with null, those that take text input). */
    private static List<SemanticsNode> nodes(View view, String text) {
        List<SemanticsNode> found = new ArrayList<>();
        // Compose roots are tested first because a Compose root view is also a ViewGroup; other
        // groups are searched child by child, and plain views add nothing.
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text, found);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(nodes(((ViewGroup) view).getChildAt(i), text));
        return found;
    }

    private static void collect(SemanticsNode node, String text, List<SemanticsNode> found) {
        // The text property is a list of lines, and nodes without it give null here, so they can
        // match only in the null-text mode; the comparison is exact, so a button labelled OK
        // matches "OK" but not "OK!".
        List<?> lines = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text == null ? node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
                : lines != null && lines.stream().anyMatch(l -> l.toString().equals(text))) found.add(node);
        // Children are walked even below a match, so every match is kept in tree order, which the
        // tests rely on when they take the first or the last element.
        for (SemanticsNode child : node.getChildren()) collect(child, text, found);
    }

    /** The nodes with this text in any window (the dialogs included). */
    @SuppressWarnings("unchecked")
    private static List<SemanticsNode> inWindows(String text) {
        List<SemanticsNode> found = new ArrayList<>();
        try {
            // WindowManagerGlobal keeps the root view of each attached window, dialogs included,
            // in its private mViews field, read here by reflection; the list is copied before the
            // loop so a window opening or closing during the walk does not disturb it.
            java.lang.reflect.Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(android.view.WindowManagerGlobal.getInstance()))) found.addAll(nodes(root, text));
        } catch (ReflectiveOperationException e) {
            // A reflective failure becomes an AssertionError, so the test fails instead of quietly
            // finding no nodes.
            throw new AssertionError(e);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static long mailsTo(String address) {
        try {
            // The stub's sent mails come back as maps with a "to" entry; calling equals on address
            // also copes with mails whose recipient is null.
            return ((List<java.util.Map<String, Object>>) TestStub.state("sentMails")).stream().filter(m -> address.equals(m.get("to"))).count();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(SemanticsNode node) {
        // Runs the node's click action directly instead of dispatching touch events; get throws if
        // the node has no click action.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    private static void type(SemanticsNode field, String text) {
        // The set-text action is given an AnnotatedString with empty span and paragraph-style
        // lists, which is plain text.
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // recomposed with the text before the next action
    }

    @Test
    public void bindAccountOpensSettingsWhereLineIsLinkedUnlinkedAndTheEmailVerified() throws Exception {
        // Registered before the activity starts, so the Facebook SDK is ready by the time the
        // account settings screen opens.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.belvalia.belvalia.FacebookInitProvider");
        // Adds a LINE token on the stub with its sub, no e-mail and the display name "Aset on
        // LINE"; the sign-in result below hands back the same token, and the linked row later
        // shows that name.
        TestStub.state("addThirdPartyToken", "line", "line-token-aset", "line-sub-aset", null, "Aset on LINE");
        MainActivity activity = start();
        LoginViewModel vm = new ViewModelProvider(activity).get(LoginViewModel.class);
        // Signs up with a username, a password and an e-mail, then waits until the auth state
        // holds a token before opening the profile.
        vm.signUp("aset_j9", "aset-pass1", "aset_j9@example.com", false);
        TestStub.until(() -> vm.getAuthState().hasToken());
        NavHostFragment host = profile(activity);
        NavController nav = host.getNavController();

        click(nodes(host.requireView(), activity.getString(R.string.member_bind_facebook)).get(0));
        View screen = screen(host, AccountSettings.class);
        // Waiting for exactly three link buttons keeps the click from landing while the provider
        // list is still filling.
        TestStub.until(() -> nodes(screen, activity.getString(R.string.account_settings_link)).size() == 3);
        click(nodes(screen, activity.getString(R.string.account_settings_link)).get(2)); // LINE, the last provider
        // Clicking LINE's link starts the LINE sign-in activity for a result, and the shadow
        // records that intent.
        TestStub.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent result = new Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS").putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-token-aset");
        // Handing the recorded intent back with RESULT_OK and this result makes it look as if the
        // LINE activity returned, so the screen goes on to bind the account with the token.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // The linked text is formatted with the registered display name, so its appearance shows
        // that the binding used that token.
        TestStub.until(() -> !nodes(screen, activity.getString(R.string.account_settings_provider_linked, "Aset on LINE")).isEmpty());

        // An address is typed into the first input before unlinking, so the test can check that
        // the refreshed user info after the unlink does not overwrite it.
        type(nodes(screen, null).get(0), "typed@example.com");
        List<SemanticsNode> unlink = nodes(screen, activity.getString(R.string.account_settings_unlink));
        click(unlink.get(unlink.size() - 1)); // LINE's (the Belvalia account's row comes first)
        // The unlink confirmation opens in its own window, so its OK button is found only through
        // inWindows.
        TestStub.until(() -> !inWindows("OK").isEmpty());
        click(inWindows("OK").get(0));
        TestStub.until(() -> nodes(screen, activity.getString(R.string.account_settings_provider_linked, "Aset on LINE")).isEmpty());
        // The user's refreshed info leaves the address being typed as it is.
        assertEquals("typed@example.com", nodes(screen, null).get(0).getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());

        // A malformed address is submitted first, then a valid one through the same field and
        // button.
        type(nodes(screen, null).get(0), "not-an-email");
        click(nodes(screen, activity.getString(R.string.account_settings_email_send)).get(0));
        type(nodes(screen, null).get(0), "aset_j9.new@example.com");
        click(nodes(screen, activity.getString(R.string.account_settings_email_send)).get(0));
        // The new address is set (PATCH /api/users/me) and sent its verification mail; the malformed one is never sent.
        TestStub.until(() -> mailsTo("aset_j9.new@example.com") == 2);
        assertEquals(0, mailsTo("not-an-email"));
    }

    @Test
    public void addPasswordCreatesTheBelvaliaAccountOfASocialUser() throws Exception {
        // Adds a Facebook token with an e-mail and a display name, so logging in with it gives a
        // social user who has no password yet.
        TestStub.state("addThirdPartyToken", "facebook", "facebook-token-aset", "facebook-sub-aset", "aset_fb@example.com", "Aset F.");
        MainActivity activity = start();
        LoginViewModel vm = new ViewModelProvider(activity).get(LoginViewModel.class);
        // The lambda supplies the registered token in place of a real Facebook sign-in.
        vm.loginWithProvider(AuthProvider.FACEBOOK, c -> "facebook-token-aset", null, false);
        TestStub.until(() -> vm.getAuthState().hasToken());
        NavHostFragment host = profile(activity);
        NavController nav = host.getNavController();

        // Bind Google only has to reach the account settings destination; popping back returns to
        // the profile for the next link.
        click(nodes(host.requireView(), activity.getString(R.string.member_bind_google)).get(0));
        TestStub.until(() -> nav.getCurrentDestination().getId() == R.id.accountSettingsFragment);
        nav.popBackStack();
        TestStub.until(() -> !nodes(host.requireView(), activity.getString(R.string.member_subscribe_plan)).isEmpty());
        click(nodes(host.requireView(), activity.getString(R.string.member_subscribe_plan)).get(0));
        TestStub.until(() -> nav.getCurrentDestination().getId() == R.id.myMembershipFragment);
        nav.popBackStack();
        // After each pop the test waits for the next link to be composed again before clicking it.
        TestStub.until(() -> !nodes(host.requireView(), activity.getString(R.string.member_add_password)).isEmpty());
        click(nodes(host.requireView(), activity.getString(R.string.member_add_password)).get(0));
        View form = screen(host, com.belvalia.belvalia.ui.createhahowaccount.CreateBelvaliaAccount.class);
        // The form has three inputs, filled in order as username, password and a confirmation
        // equal to the password.
        TestStub.until(() -> nodes(form, null).size() == 3);
        type(nodes(form, null).get(0), "aset_fb_user");
        type(nodes(form, null).get(1), "aset-pass2");
        type(nodes(form, null).get(2), "aset-pass2");
        click(nodes(form, activity.getString(R.string.create_account_submit)).get(0));
        TestStub.until(() -> nav.getCurrentDestination().getId() == R.id.belvaliaAccountDetail);
        // TestStub.await turns the callback-style username check into a value; a true result shows
        // the account now exists on the stub.
        assertTrue(TestStub.<Boolean>await(c -> vm.getAuthSessionManager().isUsernameTaken("aset_fb_user", c)));

        // Its change-password link: a confirmation that differs is refused, a matching one changes
        // the password, which then logs in.
        nav.popBackStack(R.id.profileFragment, false);
        TestStub.until(() -> !nodes(host.requireView(), activity.getString(R.string.member_change_password)).isEmpty());
        click(nodes(host.requireView(), activity.getString(R.string.member_change_password)).get(0));
        View change = screen(host, com.belvalia.belvalia.ui.modifypassword.ModifyPasswordFragment.class);
        // The first input takes the new password and the second its confirmation; they differ
        // here, so the mismatch message is expected.
        type(nodes(change, null).get(0), "aset-pass3");
        type(nodes(change, null).get(1), "aset-pass4");
        String send = activity.getString(R.string.modify_password_send);
        click(nodes(change, send).get(1)); // the button's (the title has the same word)
        TestStub.until(() -> !nodes(change, activity.getString(R.string.modify_password_mismatch)).isEmpty());
        // Retyping only the confirmation to match the first field lets the second send go through,
        // after which the screen returns to the profile.
        type(nodes(change, null).get(1), "aset-pass3");
        click(nodes(change, send).get(1));
        TestStub.until(() -> nav.getCurrentDestination().getId() == R.id.profileFragment);
        // The current login success event is kept so the wait below can detect a new one by
        // identity, which shows that the changed password logs in.
        Object before = vm.getMutableLoginSuccessEvent().getValue();
        vm.login("aset_fb_user", "aset-pass3");
        TestStub.until(() -> vm.getMutableLoginSuccessEvent().getValue() != before);
    }
}
