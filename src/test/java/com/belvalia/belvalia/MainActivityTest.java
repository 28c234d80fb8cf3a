/*
 * Each test builds MainActivity from a launcher or link intent and checks one startup or resume
 * behaviour. Server-side state is prepared first through TestStub.state, login and setUpdateType.
 * Dialogs, badges and started intents arrive after network calls, so they are polled for.
 * Navigation results are read after setup() and one looper idle. startServer runs once per class,
 * and resetUpdateType runs after every test so a forced update set by one test does not carry
 * over.
 */
package com.belvalia.belvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.data.TestStub;
import com.belvalia.belvalia.ui.login.LoginMainDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainActivity built and wired by the program's own components against the stand-in server: it
 * starts from its launcher intent with its bottom navigation, a tab link selects its tab, a link that needs login opens the
 * login sheet with the link kept for afterwards, points below zero are warned of on resume (the
 * warning's OK opens the money-point checkout page), a session that ran out meanwhile ends on resume
 * with a dialog that says so and has an OK, unread notifications badge the notification
 * tab at start, and a forced update shows the update dialog without a cancel button.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @After
    public void resetUpdateType() throws ReflectiveOperationException {
        TestStub.setUpdateType(null);
    }

    /**
     * An explicit component plus ACTION_MAIN and CATEGORY_LAUNCHER makes the start look like one
     * from the home screen.
     */
    private static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return intent;
    }

    @Test
    public void startsWithItsBottomNavigation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertNotNull(navView);
        assertEquals(View.VISIBLE, navView.getVisibility());
        // Four tabs with explore first. Changing the bottom menu means changing these
        // expectations.
        assertEquals(4, navView.getMenu().size());
        assertEquals(R.id.exploreFragment, navView.getMenu().getItem(0).getItemId());
    }

    @Test
    public void aTabLinkSelectsItsTab() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belvalia://notification"));
        link.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Idling lets the navigation posted while the link is handled run before the selected tab
        // and the current destination are read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.notificationFragment, navView.getSelectedItemId());
        NavController nav = NavHostFragment.findNavController(
                activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain));
        // Both the bottom bar's selection and the nav controller's destination must point at the
        // notification tab.
        assertEquals(R.id.notificationFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aLinkThatNeedsLoginOpensTheLoginSheetKeepingTheLink() {
        String classroom = "belvalia://classroom/d00000000000000000000001";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(classroom));
        link.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = NavHostFragment.findNavController(
                activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain));
        // The current destination is the login sheet, not the classroom page the link names.
        assertEquals(R.id.loginMainDialog, nav.getCurrentDestination().getId());
        // The sheet is the first fragment in the nav host's child manager. The link it keeps is
        // compared as a string with the one that opened the activity.
        LoginMainDialog sheet = (LoginMainDialog) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragmentActivityMain).getChildFragmentManager().getFragments().get(0);
        assertEquals(classroom, String.valueOf(sheet.getDeeplinkViewModel().getAfterLoginDeeplinkUri()));
    }

    @Test
    public void pointsBelowZeroAreWarnedOfOnResume() throws Exception {
        // The buyer and the negative total are set up before login and launch, so the check made
        // on resume sees the negative balance.
        TestStub.state("addBuyer", "pat");
        TestStub.state("setTotalPoints", "pat", -50L);
        TestStub.login("pat");
        Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        String tips = RuntimeEnvironment.getApplication().getString(R.string.check_point_tips);
        // The wait matches the dialog by its message text against check_point_tips, so a different
        // dialog shown first does not satisfy it.
        TestStub.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            android.widget.TextView message = d == null ? null : d.findViewById(android.R.id.message);
            return message != null && tips.equals(message.getText().toString());
        });
        // Its OK opens the money-point checkout page in the browser.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // getNextStartedActivity consumes intents as it reads them. The poll goes on until one
        // whose data contains the percent-encoded checkout path appears.
        TestStub.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && String.valueOf(next.getData()).contains("checkout%2Fmoney-point");
        });
    }

    @Test
    public void aSessionThatRanOutEndsWithWordOfItOnResume() throws Exception {
        TestStub.login("carol");
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        // The token runs out while the app is away; back in it, the session ends and the user is told.
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The stored token under the key "token" in the default preferences file is replaced.
        // commit writes it synchronously, so it is in place before resume runs.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putString("token", (String) TestStub.state("issueToken", "carol", -60L)).commit();
        // Pausing and resuming runs the resume-time session check again, now with the replaced
        // token.
        controller.pause().resume();
        String ended = app.getString(R.string.session_ended);
        TestStub.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            android.widget.TextView message = d == null ? null : d.findViewById(android.R.id.message);
            return message != null && ended.equals(message.getText().toString());
        });
        // The dialog is found by its session_ended message, and its positive button must read the
        // app's ok string.
        Button ok = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.ok), ok.getText().toString());
    }

    @Test
    public void unreadNotificationsBadgeTheTabAtStart() throws Exception {
        // The buyer and an unread notification exist before login and launch, so the unread state
        // fetched at start includes it.
        TestStub.state("addBuyer", "nina");
        TestStub.state("addNotification", "nina", "Welcome", "Unread");
        TestStub.login("nina");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // The badge appears asynchronously, so it is polled for until it exists and is visible.
        TestStub.until(() -> navView.getBadge(R.id.notificationFragment) != null && navView.getBadge(R.id.notificationFragment).isVisible());
    }

    @Test
    public void forcedUpdateShowsTheDialogWithoutCancel() throws Exception {
        // FORCE is the update type the version check will receive. resetUpdateType clears it after
        // the test.
        TestStub.setUpdateType("FORCE");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        // The version check answers on OkHttp's thread and resumes on the main looper.
        Dialog dialog = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to ten seconds, idling the main looper each round and stopping at the first
        // AlertDialog that is showing.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest.isShowing()) {
                dialog = latest;
                break;
            }
            Thread.sleep(20);
        }
        // Null here means no AlertDialog was showing within ten seconds.
        assertNotNull("no update dialog", dialog);
        AlertDialog alert = (AlertDialog) dialog;
        Button positive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.update_service_go), positive.getText().toString());
        Button negative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Accepts either no negative button or one that is not visible, since AlertDialog keeps
        // button views in its layout even when no negative button was set.
        assertTrue(negative == null || negative.getVisibility() != View.VISIBLE);
    }
}
