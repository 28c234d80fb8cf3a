package com.belvalia.belvalia.ui.socialshare;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.await;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.openCourse;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.start;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import app.data.TestStub;
import app.share.DeeplinkError;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: sharing a course: its link from POST /api/deeplink/products, handed to the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareCourseTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void theShareIconSharesTheCourseLink() throws Exception {
        MainActivity activity = start(null, null);
        WeldeLioFragment page = openCourse(activity, PYTHON);
        page.requireView().findViewById(R.id.shareIcon).performClick();
        await("the share sheet", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Python from Zero https://") && text.contains("belvalia%3A%2F%2Fcourses%2F" + PYTHON));
    }

    @Test
    public void noLinkWithoutAProduct() throws Exception {
        SocialShareViewModel share = viewModel(start(null, null), SocialShareViewModel.class, new Bundle());
        share.share("", url -> null);
        await("the error", () -> share.getDeeplinkError().getValue() != null);
        assertEquals(DeeplinkError.INSTANCE, share.getDeeplinkError().getValue());
        share.share("no-such-course", url -> null);
        await("the error", () -> share.getDeeplinkError().getValue() != null && !share.isLoading().getValue());
        assertNotNull(share.getDeeplinkError().getValue());
    }
}
