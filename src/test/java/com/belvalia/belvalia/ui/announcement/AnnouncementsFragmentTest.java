/*
 * Checks the course page's announcements through the shared CoursePageScreens helpers, which start
 * the app as a visitor or a signed-in student, open a course and wait on screen text.
 * announcements opens the list from the course page and returns its text once it has loaded, and
 * the tests compare that text between a visitor and a student. detail reads one announcement
 * straight from AnnouncementViewModel without the screen. The paging source is also loaded on its
 * own to check where the list ends.
 */
package com.belvalia.belvalia.ui.announcement;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.api;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.await;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.current;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.openCourse;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.start;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.text;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.type;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import androidx.paging.PagingSource;
import announcement.AnnouncementViewModel;
import app.api.CourseApi2;
import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import app.course.paging.AnnouncementPagingSource;
import app.data.TestStub;
import com.belvalia.belvalia.data.AnnouncementProps;
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentFragment;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The course page's announcements, as a visitor sees them and as a student does, and a student's reply with its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class AnnouncementsFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    static String announcements(MainActivity activity) throws Exception {
        WeldeLioFragment page = openCourse(activity, PYTHON);
        click(page.requireView(), page.getString(R.string.weldelio_announcements));
        // "Welcome" is an announcement that visitors and students both get, so its presence marks
        // the list as loaded whoever is signed in; only then is the text captured.
        await("the announcements", () -> current(activity) instanceof AnnouncementsFragment f && f.getView() != null
                && text(f.requireView()).contains("Welcome"));
        return text(current(activity).requireView());
    }

    @Test
    public void studentsSeeTheirAnnouncementsAndVisitorsThePublishedOnes() throws Exception {
        // start(null, null) starts the app without credentials, which is the visitor case, so the
        // student-only announcement must be absent.
        String visitor = announcements(start(null, null));
        assertTrue(visitor, visitor.contains("New chapter"));
        assertFalse(visitor, visitor.contains("Live Q&A for students"));
        String student = announcements(start("alice", "alice1234"));
        assertTrue(student, student.contains("Live Q&A for students") && student.contains("Join the live session on Friday."));
    }

    /** The list ends with a last page past the last announcement; a course without any says so. */
    @Test
    public void listEndsWithALastPage() throws Exception {
        // Loads page key 1 with a load size of 20 straight from the source; a Page with a null
        // next key shows the source stops after the last announcement instead of asking for
        // another page.
        Object end = TestStub.await(cont -> new AnnouncementPagingSource(PYTHON, false, api(CourseApi2.class))
                .load(new PagingSource.LoadParams.Append<>(1, 20, false), cont));
        assertTrue(String.valueOf(end), end instanceof PagingSource.LoadResult.Page && ((PagingSource.LoadResult.Page<?, ?>) end).getNextKey() == null);
        MainActivity activity = start(null, null);
        // This course has no announcements, so its list shows the empty message.
        WeldeLioFragment page = openCourse(activity, "d00000000000000000000002");
        click(page.requireView(), page.getString(R.string.weldelio_announcements));
        await("the empty list", () -> current(activity) instanceof AnnouncementsFragment f && f.getView() != null
                && text(f.requireView()).contains(activity.getString(R.string.announcement_empty)));
    }

    static AnnouncementProps detail(MainActivity activity, String id) throws Exception {
        // The view model is set up with empty arguments and initialised by hand for the given id;
        // the wait ends as soon as the state leaves LOADING, whether it succeeded or not.
        AnnouncementViewModel vm = viewModel(activity, AnnouncementViewModel.class, new Bundle());
        vm.initProps(id, "", true);
        await("the announcement", () -> vm.getAnnouncements().getValue() instanceof InterestingCoursesState<?> st && st.getStatus() != LoadState.LOADING);
        // The data is null when the viewer may not see the announcement, as the visitor case below
        // expects.
        return (AnnouncementProps) ((InterestingCoursesState<?>) vm.getAnnouncements().getValue()).getData();
    }

    /**
     * The detail follows the bought flag too; on screen a student replies to an announcement,
     * whose reply page shows it under the announcement's title and takes a reply in turn.
     */
    @Test
    public void detailAndReply() throws Exception {
        assertNull(detail(start(null, null), "a3"));
        MainActivity alice = start("alice", "alice1234");
        announcements(alice);
        click(current(alice).requireView(), "Live Q&A for students");
        await("the detail", () -> current(alice) instanceof AnnouncementDetailFragment f && f.getView() != null);
        AnnouncementDetailFragment detail = (AnnouncementDetailFragment) current(alice);
        // Reply works once the announcement (with its course) is in.
        await("the asking page", () -> current(alice) instanceof CreateCommentFragment f ? f.getView() != null
                : detail.getBinding().toolbar.getMenu().performIdentifierAction(R.id.announcement_reply, 0) && false);
        // Input 0 is the reply text; Send posts it and opens the reply's own page, which must show
        // the announcement's title with the reply.
        type(current(alice).requireView(), 0, "See you there!");
        click(current(alice).requireView(), "Send");
        await("the reply's page", () -> current(alice) instanceof AnnouncementCommentDetailFragment f && f.getView() != null
                && text(f.requireView()).contains("Live Q&A for students") && text(f.requireView()).contains("See you there!"));
        // An answer is then typed on the reply's page and sent with Reply.
        type(current(alice).requireView(), 0, "What time?");
        click(current(alice).requireView(), "Reply");
        await("the answer", () -> text(current(alice).requireView()).contains("What time?"));
        // After one reply to the announcement and one answer under that reply, the announcement
        // reports a comment count of 1.
        assertEquals(Integer.valueOf(1), detail(alice, "a3").getCommentCount());
    }

    /** Tapping an announcement in the list opens its detail page with its text. */
    @Test
    public void listOpensTheDetail() throws Exception {
        MainActivity activity = start(null, null);
        announcements(activity);
        click(current(activity).requireView(), "New chapter");
        await("the detail", () -> current(activity) instanceof AnnouncementDetailFragment f && f.getView() != null
                && shadowOf(f.getBinding().webView.getContentView()).getLastLoadDataWithBaseURL() != null);
        AnnouncementDetailFragment f = (AnnouncementDetailFragment) current(activity);
        assertEquals("New chapter", String.valueOf(f.getBinding().toolbar.getTitle()));
        // The web view is loaded through loadDataWithBaseURL with the announcement's body as its
        // data, which the shadow records.
        assertEquals("A chapter on functions is out.", shadowOf(f.getBinding().webView.getContentView()).getLastLoadDataWithBaseURL().data);
    }
}
