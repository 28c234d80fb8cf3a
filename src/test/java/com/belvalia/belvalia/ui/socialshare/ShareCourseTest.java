/*
 * Drives the share flow of a course page under Robolectric. The first test opens the Python course
 * and taps the share icon, then waits for the share dialog fragment. It then checks that the link
 * fetched by the dialog's view model is copied to the clipboard, shown in the dialog and passed as
 * text to a chooser intent. The second test calls the share view model directly with an empty
 * product id and then an unknown one, and waits each time for its deeplink error. All waiting goes
 * through CoursePageScreens.await, which advances the main looper so the view models' asynchronous
 * work can finish.
 */
package com.belvalia.belvalia.ui.socialshare;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.await;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.text;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.openCourse;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.start;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import app.data.TestStub;
import app.share.DeeplinkError;
import app.share.ShareDialogFragment;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a course: the share dialog with its link from POST /api/deeplink/products. */
@RunWith(RobolectricTestRunner.class)
public class ShareCourseTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** The share icon opens the share dialog; copy puts the server's link on the clipboard, "more" shares it. */
    @Test
    public void theShareDialogSharesTheCourseLink() throws Exception {
        MainActivity activity = start(null, null);
        WeldeLioFragment page = openCourse(activity, PYTHON);
        page.requireView().findViewById(R.id.shareIcon).performClick();
        // The dialog is looked up by its tag, and its view must exist before clicking, because
        // click walks the dialog's view tree.
        await("the share dialog", () -> page.getParentFragmentManager().findFragmentByTag("SocialShareDialog") instanceof ShareDialogFragment d && d.getView() != null);
        ShareDialogFragment dialog = (ShareDialogFragment) page.getParentFragmentManager().findFragmentByTag("SocialShareDialog");
        click(dialog.requireView(), "Copy link");
        // Copy link starts the fetch, so the link is read only once the view model's LiveData
        // holds a value.
        await("the link", () -> dialog.getViewModel().getLink().getValue() != null);
        String link = dialog.getViewModel().getLink().getValue();
        assertTrue(link, link.startsWith("https://") && link.contains("belvalia%3A%2F%2Fcourses%2F" + PYTHON));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(text(dialog.requireView()).contains(link));
        click(dialog.requireView(), "More");
        // The chooser is started through the activity, so the shadow's started-activity queue is
        // polled; peek leaves the intent in place for getNextStartedActivity below.
        await("the share sheet", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's EXTRA_TEXT must
        // carry both the course title and the link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Python from Zero") && text.contains(link));
    }

    @Test
    public void noLinkWithoutAProduct() throws Exception {
        // The view model is built fresh by viewModel with an empty argument bundle rather than
        // taken from a screen.
        SocialShareViewModel share = viewModel(start(null, null), SocialShareViewModel.class, new Bundle());
        // An empty product id must end in the singleton DeeplinkError.
        share.share("", url -> null);
        await("the error", () -> share.getDeeplinkError().getValue() != null);
        assertEquals(DeeplinkError.INSTANCE, share.getDeeplinkError().getValue());
        share.share("no-such-course", url -> null);
        // The error from the empty id is still set at this point, so waiting on the error alone
        // would pass at once. Waiting also for loading to end makes sure the unknown id's request
        // has finished before the error is checked.
        await("the error", () -> share.getDeeplinkError().getValue() != null && !share.isLoading().getValue());
        assertNotNull(share.getDeeplinkError().getValue());
    }
}
