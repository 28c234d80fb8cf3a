package com.belvalia.belvalia.ui.weldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import app.api.AuthApi;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J16: a course link opens the course intro page from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WeldeLioFragmentTest {
    static final String PYTHON = "d00000000000000000000001";

    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** Opens belvalia://courses/{id} (logged in as user when not null) and waits for the page. */
    static WeldeLioFragment open(String courseId, String user, String password) throws Exception {
        TestStub.Pieces app = new TestStub.Pieces();
        if (user != null) {
            AuthApi auth = app.api(AuthApi.class);
            app.tokens.saveToken(TestStub.<com.belvalia.belvalia.data.apiresponses.auth.LoginResponse>await(c -> auth.login(Map.of("username", user, "password", password), c)).getToken());
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The activity's host holds no graph yet: the program's graph is set on it here, opened at
        // the destination that the course link matches, with the link's arguments.
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragmentActivityMain)).getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.main_navigation);
        NavDestination.DeepLinkMatch match = graph.matchDeepLink(
                NavDeepLinkRequest.Builder.fromUri(Uri.parse("belvalia://courses/" + courseId)).build());
        graph.setStartDestination(match.getDestination().getId());
        nav.setGraph(graph, match.getMatchingArgs());
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            WeldeLioFragment page = current(activity);
            if (page != null && page.getView() != null && page.getVm().getCourse().getValue() != null
                    && page.getVm().isPurchased().getValue() != null) {
                ShadowLooper.idleMainLooper();
                return page;
            }
            Thread.sleep(20);
        }
        WeldeLioFragment page = current(activity);
        throw new AssertionError("the course page did not load" + (page == null ? "" : ": " + page.getVm().getToastMessage().getValue()));
    }

    static WeldeLioFragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        if (host == null) return null;
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof WeldeLioFragment ? (WeldeLioFragment) f : null;
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void courseLinkShowsTheIntroWithPlansOnSaleAndCheckout() throws Exception {
        WeldeLioFragment page = open(PYTHON, null, null);
        String screen = text(page.requireView());
        assertTrue(screen, screen.contains("Python from Zero"));
        assertTrue(screen, screen.contains("Teacher: "));
        assertTrue(screen, screen.contains("1. Getting started"));
        // Only the plan on sale: not the withdrawn one nor the one without a type.
        assertEquals(1, page.getVm().getPurchasePlans().size());
        assertTrue(screen, screen.contains("1800 TWD"));
        assertFalse(screen, screen.contains("2400"));
        assertTrue(screen, screen.contains(page.getString(R.string.weldelio_buy)));
        assertEquals(R.id.checkoutAction, page.getVm().buyAction().getActionId());
        // The preview's quality setting moves to the next one and is kept.
        assertTrue(screen, screen.contains("quality auto, subtitles none, speed 1.0x"));
        click(page.requireView(), page.getString(R.string.video_settings_title_quality));
        assertTrue(text(page.requireView()).contains("quality 1080p"));
        assertEquals("1080p", app.data.DataModule.provideSharedPreferences(page.requireContext())
                .getString(WeldeLioViewModel.KEY_QUALITY, null));
    }

    static void click(View view, String label) {
        if (view instanceof android.widget.Button && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
            ShadowLooper.idleMainLooper();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), label);
        }
    }
}
