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
 * J32 pages: the points page loads in its web view, and a link that leaves the site opens in a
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MyBelvaliaPointFragment page = new MyBelvaliaPointFragment();
        page.setArguments(new android.os.Bundle()); // as navigation gives it
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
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
