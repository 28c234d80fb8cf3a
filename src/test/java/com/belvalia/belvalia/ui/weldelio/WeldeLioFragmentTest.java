package com.belvalia.belvalia.ui.weldelio;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.openCourse;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.start;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.DataModule;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16: a course link opens the course intro page from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WeldeLioFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void courseLinkShowsTheIntroWithPlansOnSaleAndCheckout() throws Exception {
        WeldeLioFragment page = openCourse(start(null, null), PYTHON);
        String screen = text(page.requireView());
        assertTrue(screen, screen.contains("Python from Zero"));
        assertTrue(screen, screen.contains("Teacher: "));
        assertTrue(screen, screen.contains("1. Getting started"));
        // Only the plan on sale: not the withdrawn one nor the one without a type.
        assertEquals(1, page.getVm().getPurchasePlans().size());
        assertTrue(screen, screen.contains("1800 TWD"));
        assertFalse(screen, screen.contains("2400"));
        assertTrue(screen, screen.contains(page.getString(R.string.weldelio_buy)));
        assertEquals(R.id.checkoutAction, page.getVm().buyAction().getActionId());
        // The preview's quality setting moves to the next one and is kept.
        assertTrue(screen, screen.contains("quality auto, subtitles none, speed 1.0x"));
        click(page.requireView(), page.getString(R.string.video_settings_title_quality));
        assertTrue(text(page.requireView()).contains("quality 1080p"));
        assertEquals("1080p", DataModule.provideSharedPreferences(page.requireContext()).getString(WeldeLioViewModel.KEY_QUALITY, null));
    }

    /** The purchase check: only a bought course leads to the classroom; bookmarks need login. */
    @Test
    public void boughtCourseGoesToTheClassroomAndBookmarksNeedLogin() throws Exception {
        WeldeLioFragment visitor = openCourse(start(null, null), PYTHON);
        assertFalse(visitor.getVm().toggleBookmark());
        // Buying needs login too; a bought course's button opens its classroom.
        click(visitor.requireView(), visitor.getString(R.string.weldelio_buy));
        CoursePageScreens.await("the login sheet", () -> CoursePageScreens.nav((MainActivity) visitor.requireActivity()).getCurrentDestination().getId() == R.id.loginMainDialog);

        WeldeLioFragment alice = openCourse(start("alice", "alice1234"), PYTHON);
        assertEquals(R.id.navigateToClassroom, alice.getVm().buyAction().getActionId());
        assertTrue(text(alice.requireView()).contains(alice.getString(R.string.weldelio_go_to_classroom)));
        click(alice.requireView(), alice.getString(R.string.weldelio_go_to_classroom));
        CoursePageScreens.await("the classroom", () -> CoursePageScreens.nav((MainActivity) alice.requireActivity()).getCurrentDestination().getId() == R.id.classroomFragment);
        WeldeLioFragment notBought = openCourse(start("bob", "bob12345"), "d00000000000000000000003");
        assertEquals(R.id.checkoutAction, notBought.getVm().buyAction().getActionId());
        // Bookmarking and unbookmarking go to the server (and leave its state as it was).
        assertFalse(notBought.getVm().isBookmarked().getValue());
        assertTrue(notBought.getVm().toggleBookmark());
        CoursePageScreens.await("the bookmark", () -> notBought.getVm().isBookmarked().getValue());
        assertTrue(notBought.getVm().toggleBookmark());
        CoursePageScreens.await("the unbookmark", () -> !notBought.getVm().isBookmarked().getValue());
    }
}
