/*
 * Drives the main activity with no user logged in to a course page, taps its read-more text, and
 * waits until the content block screen's web view has been handed its HTML. It then reads what was
 * loaded through Robolectric's WebView shadow. Because no script runs, it calls the object
 * registered as the page's bridge itself, passing a course URL. The CoursePageScreens helpers
 * start the activity, open a course, click text and poll for conditions. The test ends once the
 * reported course's page shows and the old web view has been destroyed.
 */
package com.belvalia.belvalia.ui.contentblock;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.await;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.current;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.openCourse;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;
import com.belvalia.belvalia.util.ui.ContentBlockWebView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * The content block: the course page's description, expanded, opens on the content block
 * screen; a link the page reports through its jsBridge opens that course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ContentBlockFragmentTest {
    @BeforeClass
    public static void startServer() {
        // Runs once, before the test and ahead of every activity start below.
        TestStub.url();
    }

    @Test
    public void expandedDescriptionOpensAndItsPageReachesTheApp() throws Exception {
        MainActivity activity = start(null, null);
        WeldeLioFragment page = openCourse(activity, PYTHON);
        click(page.requireView(), page.getString(R.string.content_block_read_more));
        // The condition needs both a created view and a recorded loadDataWithBaseURL call, because
        // the binding's web view is read only after the fragment has its view.
        await("the content block", () -> current(activity) instanceof ContentBlockFragment f && f.getView() != null
                && shadowOf(f.getBinding().webView.getContentView()).getLastLoadDataWithBaseURL() != null);
        ContentBlockWebView view = ((ContentBlockFragment) current(activity)).getBinding().webView;
        WebView web = view.getContentView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals("Write your first programs in Python.", shadow.getLastLoadDataWithBaseURL().data);

        // The page's script calls jsBridge.pageChannel (Robolectric runs no JavaScript).
        ContentBlockWebView bridge = (ContentBlockWebView) shadow.getJavascriptInterface("jsBridge");
        // The course id the next wait expects is this URL's last path segment, so the bridge must
        // turn this link into that course's page.
        bridge.pageChannel("https://learning.example/courses/d00000000000000000000003");
        await("the reported course", () -> current(activity) instanceof WeldeLioFragment f
                && "d00000000000000000000003".equals(f.getArgs().getCourseId()));
        // Leaving the content block for the course page must have destroyed its web view.
        org.junit.Assert.assertTrue(shadow.wasDestroyCalled());
    }
}
