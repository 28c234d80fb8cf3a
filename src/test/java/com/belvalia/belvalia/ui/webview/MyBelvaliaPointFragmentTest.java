package com.belvalia.belvalia.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
 * Web pages: the points page, opened by its link, loads in its web view, and a link that leaves the site opens in a
 * custom tab; a belvalia:// link back into the app opens its screen when the app knows its host, and nothing otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBelvaliaPointFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void pointsPageLoadsAndItsLinksOpenWhereTheyLead() throws Exception {
        BelvaliaFcmServiceTest.logIn("alice", "alice1234");
        // The points page opens from its link.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("belvalia://points"))
                        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Runs pending main-thread work so the navigation from the link has placed the fragment
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MyBelvaliaPointFragment page = (MyBelvaliaPointFragment) com.belvalia.belvalia.ui.weldelio.CoursePageScreens.current(activity);
        // The page's web view must have loaded the points page URL; that load can happen later,
        // hence the poll.
        BelvaliaFcmServiceTest.until(() ->
                "https://academy.example/hp".equals(shadowOf(page.getBinding().webView).getLastLoadedUrl()));

        // A failed host lookup for an image of another host leaves the loaded page in place.
        android.webkit.WebView web = page.getBinding().webView;
        // The error is fed straight into the client the fragment installed. The request stands for
        // a non-main-frame image on another host, so the fragment's own handling of that case is
        // what gets exercised.
        shadowOf(web).getWebViewClient().onReceivedError(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("https://cdn.example/a.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        }, new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The error view must stay hidden and the last loaded URL must not change.
        assertEquals(android.view.View.GONE, page.getBinding().errorView.getVisibility());
        assertEquals("https://academy.example/hp", shadowOf(web).getLastLoadedUrl());

        // Empties the queue of activities started so far, so the next check sees only what
        // handleUrl starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        MyBelvaliaPointFragment.handleUrl(page, "https://example.org/elsewhere");
        // Waits until the head of the queue is an intent carrying a data URI.
        BelvaliaFcmServiceTest.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getData() != null;
        });
        assertEquals("https://example.org/elsewhere",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        // A belvalia:// link back into the app: an unknown host opens nothing, a course opens its page.
        MyBelvaliaPointFragment.handleUrl(page, "belvalia://nowhere");
        // Runs pending work first, so that a navigation, if one were queued, would already have
        // replaced the page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(page, com.belvalia.belvalia.ui.weldelio.CoursePageScreens.current(activity));
        MyBelvaliaPointFragment.handleUrl(page, "belvalia://courses/d00000000000000000000001");
        // Reaching the course page replaces the primary navigation fragment, after which the
        // points page's WebView must have been destroyed.
        BelvaliaFcmServiceTest.until(() -> com.belvalia.belvalia.ui.weldelio.CoursePageScreens.current(activity)
                instanceof com.belvalia.belvalia.ui.weldelio.WeldeLioFragment);
        // The points page waits on the back stack without its view, and its WebView is gone with it.
        org.junit.Assert.assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
