package com.belvalia.belvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import app.data.TestStub;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J1/J2 from the start, against the stand-in server: MainActivity shows its bottom navigation, a
 * forced update shows the update dialog without a cancel button, a tab link selects its tab.
 * MainActivity is looked up by name, so these are skipped until it is built.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> mainActivity() {
        try {
            return (Class<? extends Activity>) Class.forName("com.belvalia.belvalia.MainActivity");
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("MainActivity is not built yet", false);
            return null;
        }
    }

    private static Activity launch(Intent intent) {
        Class<? extends Activity> type = mainActivity();
        intent.setClassName(RuntimeEnvironment.getApplication(), type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run while the app's calls to the stand-in server come back. */
    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsAndShowsTheBottomNavigation() throws Exception {
        Activity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        settle(200);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertNotNull(navView);
        assertEquals(View.VISIBLE, navView.getVisibility());
        assertEquals(4, navView.getMenu().size());
    }

    @Test
    public void forcedUpdateShowsTheDialogWithoutCancel() throws Exception {
        TestStub.setUpdateType("FORCE");
        try {
            launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            Dialog dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                settle(50);
                dialog = ShadowDialog.getLatestDialog();
            }
            assertNotNull("no update dialog", dialog);
            assertTrue(dialog.isShowing());
            AlertDialog alert = (AlertDialog) dialog;
            Button update = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_service_go), update.getText().toString());
            Button cancel = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            assertTrue("a forced update has no cancel", cancel == null || cancel.getVisibility() != View.VISIBLE);
        } finally {
            TestStub.setUpdateType(null);
        }
    }

    @Test
    public void tabLinkSelectsThatTab() throws Exception {
        Activity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("belvalia://notification")));
        settle(200);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.notificationFragment, navView.getSelectedItemId());
    }
}
