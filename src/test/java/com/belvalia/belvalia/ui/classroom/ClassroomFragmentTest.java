/*
 * Checks that a bought course's link, after login, opens MainActivity on the classroom, and that
 * the classroom restores the lecture set as last viewed on the server beforehand. The test polls
 * with until because navigation, loading and composition all finish asynchronously. Three helpers
 * let the test read the screen: primary returns the screen the nav host currently shows. text
 * recomposes the Compose content from the view model's current values and lays it out tall.
 * collect then walks the semantics tree and joins every text line. ClassroomScreenTest reuses
 * primary, text and laidOut.
 */
package com.belvalia.belvalia.ui.classroom;

import static app.classroom.ClassroomViewModelTest.PYTHON;
import static app.classroom.ClassroomViewModelTest.until;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import app.api.CourseApi2;
import app.classroom.ClassroomViewModel;
import app.classroom.ClassroomViewModelTest;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bought course's link opens the classroom with its chapters, the player (its buttons found by their words) and the last viewed lecture. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomFragmentTest {
    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class, ahead of the login and the API calls that go
        // through TestStub.
        TestStub.url();
    }

    @Test
    public void linkOfABoughtCourseShowsItsChaptersAndRestoresTheLastViewedLecture() throws Exception {
        ClassroomViewModelTest.login();
        CourseApi2 api = new TestStub.Pieces().api(CourseApi2.class);
        TestStub.<com.belvalia.belvalia.data.apiresponses.LastViewedModuleItemResponse>await(c -> api.updateLastViewedModuleItem(PYTHON, Map.of("lastViewedModuleItem", "i1000000000000000000001b"), c));
        // setClassName makes the intent explicit, so Robolectric launches MainActivity with it;
        // the URI's last segment is the course id.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belvalia://classroom/" + PYTHON))
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Navigation from the link finishes later, so the test polls until the nav host's primary
        // fragment is the classroom.
        until(() -> primary(activity) instanceof ClassroomFragment);
        ClassroomFragment fragment = (ClassroomFragment) primary(activity);
        ClassroomViewModel vm = fragment.getViewModel();
        until(() -> "e1000000000000000000001b".equals(vm.getCurrentLectureId().getValue()));
        until(() -> text(fragment).contains("1 Getting started"));
        String shown = text(fragment);
        // The whole shown text is the failure message, so a failure shows what was composed; the
        // course is expected to have exactly two chapters.
        assertTrue(shown, shown.contains("1-2 Installing Python") && vm.getChapters().getValue().size() == 2);
        // The windowed view must show the very player instance the view model's controller owns,
        // not a second one.
        assertSame(vm.getPlayerController().getPlayer(), fragment.getWindowedPlayerView().getPlayer());
        // The player's icon buttons are found by their words and shown with a size.
        for (String word : new String[] {"Player settings", "Fullscreen", "Add a note"}) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // Matching by content description finds icon-only buttons that have no visible text;
            // exactly one shown, non-zero-width match is required per word.
            fragment.getWindowedPlayerView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertTrue(word, found.size() == 1 && found.get(0).isShown() && found.get(0).getWidth() > 0);
        }
        // The first chapter collapses: its lectures leave the list, its header stays.
        vm.getToggledChapterId().setValue("c1000000000000000000000a");
        until(() -> !text(fragment).contains("1-2 Installing Python"));
        assertTrue(text(fragment).contains("1 Getting started"));
    }

    static Fragment primary(MainActivity activity) {
        // Goes through the activity's nav host fragment to its child manager's primary navigation
        // fragment, which is the destination currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The text the classroom content shows. It is composed afresh from the view model's current values:
     * after other Compose tests in the same JVM, Robolectric's frame clock may not drive recompositions.
     */
    static String text(ClassroomFragment fragment) {
        ComposeView composeView = fragment.getBinding().layoutClassroomWindowed.composeView;
        // Disposing and then creating the composition makes the next layout compose from current
        // state rather than wait for a frame.
        composeView.disposeComposition();
        composeView.createComposition();
        laidOut(composeView);
        StringBuilder out = new StringBuilder();
        // The ComposeView's first child is the Compose view root that owns the semantics tree;
        // with no child or another view type the result is empty.
        View root = ((android.view.ViewGroup) composeView).getChildCount() > 0 ? ((android.view.ViewGroup) composeView).getChildAt(0) : composeView;
        if (root instanceof ViewRootForTest) collect(((ViewRootForTest) root).getSemanticsOwner().getRootSemanticsNode(), out);
        return out.toString();
    }

    /** [view] laid out tall enough for the whole list (the lazy list composes only what fits). */
    static View laidOut(View view) {
        // The width is kept, and the height is fixed at 6000 px from the current top, so a lazy
        // list composes many more rows than a screen shows.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + 6000);
        return view;
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        // A node's Text property is a list of lines; every line is appended, parents before
        // children, each ending in a newline.
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) text.forEach(line -> out.append(line).append('\n'));
        node.getChildren().forEach(child -> collect(child, out));
    }
}
