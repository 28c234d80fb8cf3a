package com.belvalia.belvalia.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.util.notification.BelvaliaFcmServiceTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J32 pages: the points page, opened by its link, loads in its web view, and a link that leaves the site opens in a
 * custom tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBelvaliaPointFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void pointsPageLoadsAndOutsideLinksOpenInACustomTab() throws Exception {
        BelvaliaFcmServiceTest.logIn("alice", "alice1234");
        // The points page opens from its link.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("belvalia://points"))
                        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MyBelvaliaPointFragment page = (MyBelvaliaPointFragment) com.belvalia.belvalia.ui.weldelio.CoursePageScreens.current(activity);
        BelvaliaFcmServiceTest.until(() ->
                "https://academy.example/hp".equals(shadowOf(page.getBinding().webView).getLastLoadedUrl()));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        MyBelvaliaPointFragment.handleUrl(page, "https://example.org/elsewhere");
        BelvaliaFcmServiceTest.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getData() != null;
        });
        assertEquals("https://example.org/elsewhere",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
    }
}
