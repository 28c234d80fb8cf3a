/*
 * Starts the main activity from its launcher intent on the my-learning tab, logged in or not, and
 * checks what the tab asks the stub through the query log it keeps under learningQueries. Tests
 * reach the tab's fragment as the primary navigation fragment of the main nav host. They take its
 * fragment-scoped CourseViewModel to change the sort order or fetch stats, and poll with
 * BelvaliaFcmServiceTest.until while the looper runs. Compose buttons are found by text in the
 * semantics tree after forcing a draw, and pressed by invoking their click action. The external
 * classroom test ends by reading the started activity's intent.
 */
package com.belvalia.belvalia.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.api.SortOrder;
import app.data.TestStub;
import androidx.compose.ui.semantics.SemanticsActions;
import app.zentenia.CourseViewModel;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.data.ZenteNiaStatsResponse;
import com.belvalia.belvalia.ui.member.MemberFragmentTest;
import com.belvalia.belvalia.ui.review.WritingReviewFragment;
import com.belvalia.belvalia.util.notification.BelvaliaFcmServiceTest;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The my-learning tab of a logged-in user loads the learning courses page by page in the
 * chosen order, and each course's stats come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenteNiaFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @SuppressWarnings("unchecked")
    static boolean queried(String query) {
        try {
            return ((List<String>) BelvaliaFcmServiceTest.stub("learningQueries", null)).contains(query);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** MainActivity from its launcher, logged in as the user (if any), with the my-learning tab selected. */
    static MainActivity startOnTheTab(String user, String password) throws Exception {
        // Logging in first means the activity already starts with the user's session; a null user
        // skips it and leaves the app logged out.
        if (user != null) BelvaliaFcmServiceTest.logIn(user, password);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Selecting the tab's item moves the bottom bar to the my-learning destination; callers
        // still have to run the looper or poll before its fragment shows.
        activity.binding.navView.setSelectedItemId(R.id.myLearningFragment);
        return activity;
    }

    @Test
    public void tabLoadsTheCoursesInTheChosenOrderWithTheirStats() throws Exception {
        MainActivity activity = startOnTheTab("alice", "alice1234");
        // Runs pending main-thread work so the tab's fragment is the nav host's primary navigation
        // fragment before the cast below.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ZenteNiaFragment fragment = (ZenteNiaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The first load uses the default sort key and page 1.
        BelvaliaFcmServiceTest.until(() -> queried("alice defaultSortTime 1"));

        // Asking the provider with the fragment as owner returns the view model stored for that
        // fragment, so changing its order affects what the tab loads.
        CourseViewModel viewModel = new ViewModelProvider(fragment).get(CourseViewModel.class);
        viewModel.setSortOrder(SortOrder.ByPurchaseDate);
        // A new order makes the tab start again from page 1 with the purchase-date sort key.
        BelvaliaFcmServiceTest.until(() -> queried("alice paidTime 1"));

        // TestStub.await hands statsOf a continuation and returns the value it is resumed with:
        // the stats for one course of the list.
        ZenteNiaStatsResponse stats = TestStub.await(cont -> viewModel.statsOf("d00000000000000000000004", cont));
        // For a course with no video watched, progress is 0 within 0.001 and there is no
        // certificate.
        assertEquals(0f, stats.getLecturesVideoProgress(), 0.001f);
        assertFalse(stats.getCertificateAcquired());
    }

    /** Without a login the tab asks the server for nothing. */
    @Test
    @SuppressWarnings("unchecked")
    public void withoutLoginNothingLoads() throws Exception {
        // Counted before the activity starts, so any query sent while it starts would raise the
        // count checked at the end.
        int before = ((List<String>) BelvaliaFcmServiceTest.stub("learningQueries", null)).size();
        MainActivity activity = startOnTheTab(null, null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ZenteNiaFragment fragment = (ZenteNiaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        CourseViewModel viewModel = new ViewModelProvider(fragment).get(CourseViewModel.class);
        viewModel.setSortOrder(SortOrder.ContinueLearning);
        // Lets 500 ms of looper time pass so any delayed load would have run before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(null, viewModel.getSearchQuery().getValue());
        // An unchanged count means neither the start nor the new sort order reached the server.
        assertEquals(before, ((List<String>) BelvaliaFcmServiceTest.stub("learningQueries", null)).size());
    }

    /** The first "Write a review" button of the list; a Compose screen lays out its lazy list when it is drawn. */
    static androidx.compose.ui.semantics.SemanticsNode writeAReview(MainActivity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out;
        // a zero width or height makes createBitmap throw.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return MemberFragmentTest.node(root, "Write a review");
    }

    /** The tab's "write a review" button (app.zentenia.ActionToReviews) opens the course's reviews on the writing page. */
    @Test
    public void writeAReviewOpensTheCoursesReviews() throws Exception {
        MainActivity activity = startOnTheTab("alice", "alice1234");
        androidx.fragment.app.FragmentManager tabs = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain).getChildFragmentManager();
        // Both must hold: the tab is shown, and its list is drawn far enough to contain the
        // button.
        BelvaliaFcmServiceTest.until(() -> tabs.getPrimaryNavigationFragment() instanceof ZenteNiaFragment && writeAReview(activity) != null);
        // Invokes the node's click action from its semantics configuration instead of simulating a
        // touch.
        writeAReview(activity).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The reviews page opens the writing page over itself at once.
        BelvaliaFcmServiceTest.until(() -> tabs.getPrimaryNavigationFragment() instanceof WritingReviewFragment);
        // The writing page sits on top, so the entry under it must be the reviews destination with
        // the arguments it was opened with.
        androidx.navigation.NavBackStackEntry reviews = androidx.navigation.fragment.NavHostFragment
                .findNavController(tabs.getPrimaryNavigationFragment()).getPreviousBackStackEntry();
        assertEquals(R.id.reviewFragment, reviews.getDestination().getId());
        app.compose2.ReviewFragmentArgs args = app.compose2.ReviewFragmentArgs.fromBundle(reviews.getArguments());
        assertTrue(args.getCourseId().startsWith("d0000"));
        assertTrue(args.getGoToWritingPage());
    }

    /** A course taught in an external classroom asks first, then opens that classroom in a custom tab. */
    @Test
    public void externalClassroomCourseOpensItsClassroomAfterTheDialog() throws Exception {
        MainActivity activity = startOnTheTab("dave", "dave1234");
        // Waiting for a review button means the list is drawn, so the course title can be found
        // next.
        BelvaliaFcmServiceTest.until(() -> writeAReview(activity) != null);
        MemberFragmentTest.node(activity.getWindow().getDecorView(), "Watercolour Studio")
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The click opens a dialog before anything is launched.
        BelvaliaFcmServiceTest.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(MemberFragmentTest.node(dialog, "This course is taught in an external classroom.") != null);
        // Empties the queue of activities started so far, so the next one read is the one launched
        // by the dialog's button.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        MemberFragmentTest.node(dialog, "Go to the classroom").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Peeking leaves the intent queued for the read in the assertion below.
        BelvaliaFcmServiceTest.until(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://classroom.example/watercolour-studio",
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
    }
}
