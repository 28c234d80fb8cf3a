/*
 * Logs in, starts the main activity from its launcher, and navigates the main nav controller to
 * the assistant's deep link. It then feeds the assistant fragment's URL handler the settings link.
 * Once the settings screen's Compose switch row is drawn, it reads the SharedPreferences behind
 * the activity-scoped HahowiseSettingViewModel. It checks the enabled key before and after
 * clicking the row.
 */
package com.belvalia.belvalia.ui.hahowise;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.member.MemberFragmentTest;
import com.belvalia.belvalia.ui.webview.HahowiseFragment;
import com.belvalia.belvalia.util.notification.BelvaliaFcmServiceTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Assistant settings: the assistant page's settings link opens the settings screen through
 * handleDeepLink, and its switch turns the assistant off in the app's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class HahowiseSettingFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void settingsLinkOpensTheScreenAndItsSwitchIsKept() throws Exception {
        BelvaliaFcmServiceTest.logIn("alice", "alice1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        // Navigation by URI reaches whichever destination in the main graph declares this deep
        // link.
        host.getNavController().navigate(Uri.parse("belvalia://hahowise"));
        BelvaliaFcmServiceTest.until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HahowiseFragment);

        // Called directly with the shown fragment, the way a link on the page would be handled.
        HahowiseFragment.handleUrl((HahowiseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment(), "belvalia://hahowise/setting");
        BelvaliaFcmServiceTest.until(() -> {
            Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
            // The view must exist before node() can search it for the switch's label.
            return f instanceof HahowiseSettingFragment && f.getView() != null
                    && MemberFragmentTest.node(f.getView(), "Use the learning assistant") != null;
        });
        // The preferences come from the view model's repository, scoped to the activity rather
        // than the fragment.
        android.content.SharedPreferences prefs = new ViewModelProvider(activity).get(HahowiseSettingViewModel.class)
                .getSharedPreferenceRepository().getPreferences();
        // Passing true as the default means a key never written counts as enabled, so this holds
        // on a fresh start.
        assertTrue(prefs.getBoolean(HahowiseSettingsContentKt.ASSISTANT_ENABLED_KEY, true));
        MemberFragmentTest.node(host.getChildFragmentManager().getPrimaryNavigationFragment().getView(), "Use the learning assistant")
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // With the same default, only a stored false can make this pass, so the click must have
        // written the key.
        assertFalse(prefs.getBoolean(HahowiseSettingsContentKt.ASSISTANT_ENABLED_KEY, true));
    }
}
