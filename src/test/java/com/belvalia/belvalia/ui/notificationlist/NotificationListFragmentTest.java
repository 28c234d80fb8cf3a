/*
 * Signs in through BelvaliaFcmServiceTest's helper before the activity is built, opens the
 * notification tab, and reads the stub's per-notification flags to check what the screen and
 * NotificationViewModel have sent. The fragment is taken from the nav host once the main looper
 * has run the tab switch.
 */
package com.belvalia.belvalia.ui.notificationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.data.TestStub;
import app.navigation.NotificationViewModel;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.member.MemberFragmentTest;
import com.belvalia.belvalia.util.notification.BelvaliaFcmServiceTest;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The notification tab of a logged-in user loads the paged list into its screen (its up arrow
 * has its word), which marks
 * the notifications seen once the first page is in; "mark all read" clears the unread count on the
 * server and the tab's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest {
    /**
     * Runs once for the class, before the stub is read or written.
     */
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void tabShowsTheListMarksItSeenAndAllRead() throws Exception {
        // Done before the activity is built, so the launch already sees a logged-in user.
        BelvaliaFcmServiceTest.logIn("alice", "alice1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class))
                .setup().get();
        activity.binding.navView.setSelectedItemId(R.id.notificationFragment);
        // Commits the tab navigation so that the primary navigation fragment read below is the
        // notification list.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationListFragment fragment = (NotificationListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Polls the stub until the first notification is flagged seen, which happens only after
        // the first page has loaded.
        BelvaliaFcmServiceTest.until(() -> {
            try {
                return Boolean.TRUE.equals(BelvaliaFcmServiceTest.stub("notificationSeen", "b00000000000000000000001"));
            } catch (Exception e) {
                // The lambda cannot throw the checked exception from stub, so it is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });

        assertNotNull(MemberFragmentTest.node(fragment.requireView(), activity.getString(R.string.navigate_back)));

        // Scoped to the fragment, so it is the instance that drives this screen and its badge.
        NotificationViewModel viewModel = new ViewModelProvider(fragment).get(NotificationViewModel.class);
        // Two ids are passed; the checks below look at the server flag of the second and the local
        // read state of the first.
        viewModel.markAllRead(List.of("b00000000000000000000001", "b00000000000000000000002"));
        BelvaliaFcmServiceTest.until(() -> Integer.valueOf(0).equals(viewModel.getUnreadCount().getValue()));
        assertEquals(Boolean.TRUE, BelvaliaFcmServiceTest.stub("notificationRead", "b00000000000000000000002"));
        assertTrue(viewModel.getReadStateFlow().getValue().contains("b00000000000000000000001"));
        // With the unread count at 0, the tab's badge must be hidden.
        assertTrue(!activity.binding.navView.getOrCreateBadge(R.id.notificationFragment).isVisible());
    }
}
