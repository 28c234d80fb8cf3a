/*
 * Helpers shared by the UI tests: they start MainActivity under Robolectric, optionally logged in,
 * and build API clients and view models the way the app wires them. They also open nav
 * destinations from deep links and read or act on what is on screen. Screen access walks the
 * Android view tree and, at a Compose root, its semantics tree, so text, click and type work for
 * views and Compose content alike. await is the single waiting loop: it advances the main looper
 * in 100 ms steps and re-checks a condition. click and type idle the looper afterwards, so their
 * effects are visible to the caller's next line.
 */
package com.belvalia.belvalia.ui.weldelio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import app.api.AuthApi;
import app.auth.TokenStore;
import app.data.DataModule;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function0;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opens the course pages in MainActivity through the program's nav graph and reads their screens. */
public final class CoursePageScreens {
    public static final String PYTHON = "d00000000000000000000001";

    private CoursePageScreens() {}

    /** One of the app's APIs, built as DataModule builds it, over the app's own token store. */
    public static <T> T api(Class<T> type) {
        // Each call builds a new chain: token store from the application's preferences, then the
        // OkHttp client, then Retrofit with Moshi, then the API of the requested type.
        TokenStore tokens = DataModule.provideSessionManager(DataModule.provideUserPreferences(RuntimeEnvironment.getApplication()));
        return DataModule.provideApi(DataModule.provideRetrofit(DataModule.provideOkHttpClient(tokens), DataModule.provideMoshi()), type);
    }

    /**
     * Logs user in (none when null) and starts MainActivity. The database is left as it is, since
     * an activity started before may still read it.
     */
    public static MainActivity start(String user, String password) throws Exception {
        return start(user, password, null);
    }

    /** As above, started by the given belvalia:// link (the launcher when null). */
    public static MainActivity start(String user, String password, String link) throws Exception {
        // Calling this here too means tests that only use start need no setup of their own.
        TestStub.url();
        if (user != null) {
            AuthApi auth = api(AuthApi.class);
            // Logs in through the API, blocking on TestStub.await for the response, then saves the
            // token so the activity starts logged in.
            String token = TestStub.<LoginResponse>await(c -> auth.login(Map.of("username", user, "password", password), c)).getToken();
            DataModule.provideSessionManager(DataModule.provideUserPreferences(RuntimeEnvironment.getApplication())).saveToken(token);
        }
        // A link starts the activity as ACTION_VIEW on its URI; without one, it starts as the
        // launcher would.
        Intent intent = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Counter that makes every view model key unique, so each viewModel call creates a new
     * instance instead of reusing a stored one.
     */
    private static int made;

    /**
     * A new view model as the program builds it (Hilt's factory, MainComponent, SwitchingProvider)
     * with these arguments.
     */
    public static <T extends androidx.lifecycle.ViewModel> T viewModel(MainActivity activity, Class<T> type, android.os.Bundle args) {
        // Copies the activity's default creation extras and replaces the default-args bundle,
        // which fills the new view model's SavedStateHandle.
        androidx.lifecycle.viewmodel.MutableCreationExtras extras = new androidx.lifecycle.viewmodel.MutableCreationExtras(activity.getDefaultViewModelCreationExtras());
        extras.set(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
        // The key is the class name plus the counter; for example, the third call gives
        // "...SocialShareViewModel:3", a key the store has never held.
        return androidx.lifecycle.ViewModelProvider.Companion.create(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), extras).get(type.getName() + ":" + (++made), type);
    }

    public static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain)).getNavController();
    }

    /**
     * The activity's host holds no graph yet: the program's graph is set on it here, opened at the
     * destination that the link matches, with the link's arguments.
     */
    public static void openLink(MainActivity activity, String link) {
        NavController nav = nav(activity);
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.main_navigation);
        // The link must match one of the inflated graph's deep links, since the match's
        // destination is used on the next line.
        NavDestination.DeepLinkMatch match = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build());
        // Making the matched destination the start destination opens it directly, with nothing
        // beneath it on the back stack.
        graph.setStartDestination(match.getDestination().getId());
        nav.setGraph(graph, match.getMatchingArgs());
    }

    public static Fragment current(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the destination currently
        // shown.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is measured in wall-clock time, so the limit is 30 real seconds, not looper
        // time.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Compose draws on frames, so the main looper's clock moves on a frame each time.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                // Once the condition holds, the remaining queued work is run so follow-up updates
                // land before the caller goes on.
                ShadowLooper.idleMainLooper();
                return;
            }
            // A short real sleep lets work on other threads, such as network calls, progress
            // between looper steps.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Opens the intro page of a course and waits until it has loaded. */
    public static WeldeLioFragment openCourse(MainActivity activity, String courseId) throws InterruptedException {
        openLink(activity, "belvalia://courses/" + courseId);
        // The page counts as loaded only when its view exists and its view model holds both the
        // course and the purchase state.
        await("the course page", () -> current(activity) instanceof WeldeLioFragment page && page.getView() != null
                && page.getVm().getCourse().getValue() != null && page.getVm().isPurchased().getValue() != null);
        return (WeldeLioFragment) current(activity);
    }

    /** The text on screen, views and Compose content alike. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        visit(view, v -> {
            // Each TextView adds its text and a newline; returning false keeps the walk going so
            // the whole tree is collected.
            if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
            return false;
        }, n -> {
            // Compose nodes are read through their Text semantics property, a list whose entries
            // are each added with a newline.
            List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (t != null) for (AnnotatedString a : t) out.append(a.getText()).append('\n');
            return false;
        });
        return out.toString();
    }

    /** Clicks the first button or clickable Compose node that shows label. */
    public static void click(View root, String label) {
        click(root, label, 0);
    }

    /** Clicks the nth (from 0) clickable Compose node, or button, that shows label. */
    @SuppressWarnings("unchecked")
    public static void click(View root, String label, int nth) {
        // Single-element arrays let the lambdas below change the counter and the found flag.
        int[] left = {nth};
        boolean[] done = {false};
        visit(root, v -> {
            // A view matches when it is a Button whose text equals label, or a clickable view
            // whose content description does. nth is not counted for views, so the first matching
            // view is always the one clicked.
            if (!done[0] && (v instanceof android.widget.Button && label.contentEquals(((TextView) v).getText())
                    || v.isClickable() && v.getContentDescription() != null && label.contentEquals(v.getContentDescription()))) {
                // The walk stops only if performClick returns true; a view whose click returns
                // false lets the search go on.
                done[0] = v.performClick();
            }
            return done[0];
        }, n -> {
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            // Only Compose nodes with an onClick action and a text entry equal to label are
            // counted. left is decremented only after those checks pass, so with nth 1 the first
            // match is skipped and the second one clicked.
            if (!done[0] && click != null && t != null && t.stream().anyMatch(a -> a.getText().equals(label)) && left[0]-- == 0) {
                done[0] = click.getAction().invoke();
            }
            return done[0];
        });
        // The failure message includes all text on screen, to show what was there instead.
        if (!done[0]) throw new AssertionError("nothing to click shows " + label + " in\n" + text(root));
        // Runs the work the click queued, so the caller sees its result at once.
        ShadowLooper.idleMainLooper();
    }

    /** Types text into the nth (from 0) Compose text field on screen, as the keyboard would. */
    public static void type(View root, int nth, String text) {
        int[] left = {nth};
        boolean[] done = {false};
        // Views never match here; only Compose nodes with a SetText action count, in tree order.
        visit(root, v -> false, n -> {
            AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> set =
                    SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText());
            // The text replaces the field's content in one action, as an AnnotatedString with no
            // spans and no paragraph styles.
            if (set != null && left[0]-- == 0) done[0] = set.getAction().invoke(new AnnotatedString(text, java.util.List.of(), java.util.List.of()));
            return done[0];
        });
        if (!done[0]) throw new AssertionError("no text field " + nth + " in\n" + text(root));
        ShadowLooper.idleMainLooper();
    }

    private static boolean visit(View view, Predicate<View> onView, Predicate<SemanticsNode> onNode) {
        // Views that are invisible or gone are skipped together with everything beneath them.
        if (view.getVisibility() != View.VISIBLE) return false;
        // The view callback runs first, so a matching view stops the walk before its children are
        // visited.
        if (onView.test(view)) return true;
        if (view instanceof ViewRootForTest root) {
            // Nothing draws under Robolectric, so the content is measured and laid out here.
            root.measureAndLayoutForTest();
            // A Compose root ends the view walk; its content is searched only through its
            // semantics tree, starting at the root node.
            return visit(root.getSemanticsOwner().getRootSemanticsNode(), onNode);
        }
        if (view instanceof ViewGroup group) {
            // Children are visited in order, and the first hit ends the whole walk.
            for (int i = 0; i < group.getChildCount(); i++) if (visit(group.getChildAt(i), onView, onNode)) return true;
        }
        return false;
    }

    private static boolean visit(SemanticsNode node, Predicate<SemanticsNode> onNode) {
        // Depth-first, parent before children, stopping at the first node the callback accepts.
        if (onNode.test(node)) return true;
        for (SemanticsNode child : node.getChildren()) if (visit(child, onNode)) return true;
        return false;
    }
}
