package com.belvalia.belvalia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import app.data.TestStub;
import app.start.StartScreen;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.linecorp.linesdk.auth.LineLoginApi;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The link belvalia://login shows the login sheet over Explore, its login graph at its start, its
 * options found by their words; a LINE sign-in (the LINE login activity's result handed back to
 * the app) whose account has no e-mail leads, through POST /auth/thirdParty, to the
 * require-e-mail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSheetTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds (network answers arrive
     * on other threads).
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A 10 s wall-clock deadline: each round moves the looper clock 50 ms and sleeps 20 ms of
        // real time, so at most about 140 rounds run before the error.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Advancing looper time lets delayed posts and animations run, not just work already
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            // The real sleep gives other threads time to post their answers to the main looper.
            Thread.sleep(20);
        }
        // Thrown as an assertion so a condition that never holds fails the test.
        throw new AssertionError("timed out");
    }

    /**
     * The login sheet as belvalia://login shows it from the start (app.start.StartScreen: the
     * manifest's content providers created, the link handed as the system hands it), over the
     * main graph's start tab.
     */
    public static LoginMainDialog openSheet() throws Exception {
        MainActivity activity = StartScreen.launch("belvalia://login");
        // Runs the navigation that shows the sheet before the fragment lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        // The sheet is a child of the main nav host; get() throws if none was added.
        return (LoginMainDialog) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginMainDialog).findFirst().get();
    }

    public static NavHostFragment loginHost(LoginMainDialog sheet) {
        // The sheet hosts its own navigation in its child fragment manager, under this id.
        return (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.navHostFragmentDialogLogin);
    }

    @Test
    public void lineSignInWithoutEmailAsksForOne() throws Exception {
        LoginMainDialog sheet = openSheet();
        Activity activity = sheet.requireActivity();
        NavHostFragment host = loginHost(sheet);
        assertEquals(R.id.login_fragment, host.getNavController().getCurrentDestination().getId());

        sheet.requireView().findViewById(R.id.loginWithLine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The LINE button must have started an activity for a result; a null here means it did
        // not.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("LINE login not started", started);
        Intent result = new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS")
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-token-noemail");
        // Delivered with the started intent so the result reaches the request that launched it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);

        idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.requireEmailFragment);
    }

    /** The sheet closed and the app left before its 300 ms exit animation ends: the sheet goes. */
    @Test
    public void sheetClosedAsTheAppIsLeftGoesAway() throws Exception {
        LoginMainDialog sheet = openSheet();
        // Clicking the sheet's root view starts closing it.
        sheet.requireView().performClick();
        // Saving the activity's instance state stands for the app being left while the exit
        // animation still runs.
        new Instrumentation().callActivityOnSaveInstanceState(sheet.requireActivity(), new Bundle());
        // 300 ms of looper time covers the exit animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(sheet.isAdded());
    }

    /**
     * belvalia://login shows the sheet over Explore, its options found by their words (the
     * providers' by their descriptions), none of zero size; the username option's word opens its
     * form.
     */
    @Test
    public void linkShowsTheSheetOverExploreWithItsOptionsWords() throws Exception {
        LoginMainDialog sheet = openSheet();
        // The main graph's previous entry is the destination lying under the sheet.
        assertEquals(R.id.exploreFragment, sheet.getNavController().getPreviousBackStackEntry().getDestination().getId());
        View root = sheet.requireView();
        for (String word : new String[] {"Google", "Facebook", "LINE", "Sign up", "Log in with username"}) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // Fails with the word as its message if nothing matched or if any match has zero width
            // or height.
            assertTrue(word, !found.isEmpty() && found.stream().allMatch(v -> v.getWidth() > 0 && v.getHeight() > 0));
            // Only the username option's word starts with Log in; its first match is clicked.
            if (word.startsWith("Log in")) found.get(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginBelvaliaFragment, loginHost(sheet).getNavController().getCurrentDestination().getId());
    }
}
