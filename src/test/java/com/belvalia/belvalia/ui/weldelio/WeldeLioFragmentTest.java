/*
 * Checks the course intro page end to end. Started from the launcher, a course page is opened
 * through its link, and its text, purchase plans, buy action and preview player are inspected. The
 * first test uses the player settings dialog to change speed, then switches quality, opens
 * fullscreen and sends the activity to the background. The second test compares a visitor, a user
 * who owns the course and a user who does not, covering where the buy button leads, login for
 * buying, and bookmarks. The class runs on a 2400dp tall screen so that more of the long page fits
 * on screen for text and click.
 */
package com.belvalia.belvalia.ui.weldelio;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.openCourse;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.start;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.data.DataModule;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A course link opens the course intro page from the start, against the stand-in server; its
 * preview video plays with its quality, subtitle and speed settings (its player's settings button
 * among them), and in fullscreen, and pauses when the app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WeldeLioFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void courseLinkShowsTheIntroWithPlansOnSaleAndCheckout() throws Exception {
        // The ActivityController is kept so the test can later drive the lifecycle with pause and
        // stop.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())).setup();
        WeldeLioFragment page = openCourse(app.get(), PYTHON);
        String screen = text(page.requireView());
        assertTrue(screen, screen.contains("Python from Zero"));
        assertTrue(screen, screen.contains("Teacher: "));
        assertTrue(screen, screen.contains("1. Getting started"));
        // Only the plan on sale: not the withdrawn one nor the one without a type.
        assertEquals(1, page.getVm().getPurchasePlans().size());
        assertTrue(screen, screen.contains("1800 TWD"));
        assertFalse(screen, screen.contains("2400"));
        assertTrue(screen, screen.contains(page.getString(R.string.weldelio_buy)));
        // With no login the course is not bought, so the buy action is checkout.
        assertEquals(R.id.checkoutAction, page.getVm().buyAction().getActionId());
        // The preview plays: its highest quality with its subtitles; a speed chosen through the
        // player's settings button plays and is kept, and another quality goes on from where it was.
        androidx.media3.exoplayer.ExoPlayer player = page.getVm().getPlayerController().getPlayer();
        assertTrue(screen, screen.contains("Preview: quality 720p"));
        // The media item plays the 720 file with both subtitle tracks attached.
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/720.mp4"));
        assertEquals(2, player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.size());
        click(page.requireView(), page.getString(R.string.classroom_player_settings));
        CoursePageScreens.await("the player settings", () -> settings(page) != null && text(settings(page).requireView()).contains("1 x"));
        // The speed row's label is the title, two spaces and the current speed, so it must be
        // built exactly that way to match.
        click(settings(page).requireView(), page.getString(R.string.video_settings_title_playback_speed) + "  1 x");
        CoursePageScreens.await("the speeds", () -> settings(page) != null && text(settings(page).requireView()).contains("1.5 x"));
        click(settings(page).requireView(), "1.5 x");
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0.001f);
        // The chosen speed must be saved in shared preferences under KEY_SPEED; the 0f default
        // makes the check fail if nothing was saved.
        assertEquals(1.5f, DataModule.provideSharedPreferences(page.requireContext()).getFloat(WeldeLioViewModel.KEY_SPEED, 0f), 0.001f);
        // Index 1 of the quality list is the 360 entry, and the media item must switch to its
        // file.
        page.getVm().selectVideoQuality(page.getVm().getQualities().getValue().get(1));
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/360.mp4"));
        // Fullscreen: the preview's dialog shows the same player.
        click(page.requireView(), page.getString(R.string.classroom_player_fullscreen));
        // The fullscreen dialog is a CourseFragment found by its tag, and its player view must
        // hold the very same player instance.
        CoursePageScreens.await("fullscreen", () -> page.getChildFragmentManager().findFragmentByTag("key.fragment.fullscreen_video_dialog") instanceof app.weldelio.CourseFragment f
                && f.getView() != null && f.getPlayerView().getPlayer() == player);
        // The app goes to the background: the preview pauses.
        assertTrue(player.getPlayWhenReady());
        // Pausing and then stopping the activity must clear playWhenReady.
        app.pause().stop();
        assertFalse(player.getPlayWhenReady());
    }

    private static androidx.fragment.app.Fragment settings(WeldeLioFragment page) {
        // The player settings dialog is added to the page's child manager under its class's simple
        // name.
        return page.getChildFragmentManager().findFragmentByTag(app.classroom.PlayerSettingsDialogFragment.class.getSimpleName());
    }

    /** The purchase check: only a bought course leads to the classroom; bookmarks need login. */
    @Test
    public void boughtCourseGoesToTheClassroomAndBookmarksNeedLogin() throws Exception {
        WeldeLioFragment visitor = openCourse(start(null, null), PYTHON);
        // Returns false when nobody is logged in.
        assertFalse(visitor.getVm().toggleBookmark());
        // Buying needs login too; a bought course's button opens its classroom.
        click(visitor.requireView(), visitor.getString(R.string.weldelio_buy));
        // Buying without login leads to the login dialog destination instead of checkout.
        CoursePageScreens.await("the login sheet", () -> CoursePageScreens.nav((MainActivity) visitor.requireActivity()).getCurrentDestination().getId() == R.id.loginMainDialog);

        // This user owns the course, so the buy action leads to the classroom and the button shows
        // the go-to-classroom text.
        WeldeLioFragment alice = openCourse(start("alice", "alice1234"), PYTHON);
        assertEquals(R.id.navigateToClassroom, alice.getVm().buyAction().getActionId());
        assertTrue(text(alice.requireView()).contains(alice.getString(R.string.weldelio_go_to_classroom)));
        click(alice.requireView(), alice.getString(R.string.weldelio_go_to_classroom));
        CoursePageScreens.await("the classroom", () -> CoursePageScreens.nav((MainActivity) alice.requireActivity()).getCurrentDestination().getId() == R.id.classroomFragment);
        // This user has not bought this course, so checkout is the buy action again.
        WeldeLioFragment notBought = openCourse(start("bob", "bob12345"), "d00000000000000000000003");
        assertEquals(R.id.checkoutAction, notBought.getVm().buyAction().getActionId());
        // A course without a preview video shows no preview settings.
        assertFalse(text(notBought.requireView()).contains(notBought.getString(R.string.video_settings_title_quality)));
        // Bookmarking and unbookmarking go to the server (and leave its state as it was).
        assertFalse(notBought.getVm().isBookmarked().getValue());
        // A logged-in user gets true back, but the bookmarked state flips only once the change
        // lands, hence the wait that follows.
        assertTrue(notBought.getVm().toggleBookmark());
        CoursePageScreens.await("the bookmark", () -> notBought.getVm().isBookmarked().getValue());
        // Toggling a second time restores the server's bookmark state for the tests that follow.
        assertTrue(notBought.getVm().toggleBookmark());
        CoursePageScreens.await("the unbookmark", () -> !notBought.getVm().isBookmarked().getValue());
    }
}
