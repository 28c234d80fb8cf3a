/*
 * Tests the review flow through CoursePageScreens: the write and ratings helpers drive the view
 * models directly and poll their LiveData, while the on-screen tests open a course page, find
 * nodes by text, and wait on the current fragment. The two data tests share the PANDAS course, and
 * the on-screen update uses WEB, a course where the signed-in student already has a review.
 */
package com.belvalia.belvalia.ui.review;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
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
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import review.ReviewDialogState;

/** Reviews with their rating distribution, writing and updating one, reporting abuse. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    /**
     * Course ids, passed to the view models as their courseId argument.
     */
    static final String PANDAS = "d00000000000000000000004";
    static final String WEB = "d00000000000000000000002";

    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /**
     * Wraps an id under the courseId key, the argument that viewModel hands to the view model.
     */
    static Bundle course(String id) {
        Bundle b = new Bundle();
        b.putString("courseId", id);
        return b;
    }

    /**
     * Sets the rating, title and content, then submits. It waits only until the dialog state
     * leaves Hidden, so the returned view model may hold either Sent or Failed, and the caller
     * checks which.
     */
    static WritingReviewViewModel write(MainActivity activity, String courseId, float rating, String title, String content) throws Exception {
        WritingReviewViewModel vm = viewModel(activity, WritingReviewViewModel.class, course(courseId));
        vm.getRating().setValue(rating);
        vm.getTitle().setValue(title);
        vm.getContent().setValue(content);
        vm.submit();
        await("the review to be sent", () -> vm.getDialogState().getValue() != ReviewDialogState.Hidden.INSTANCE);
        return vm;
    }

    static RatingDetailResponse ratings(MainActivity activity, String courseId, int count) throws Exception {
        ReviewViewModel vm = viewModel(activity, ReviewViewModel.class, course(courseId));
        // Waits for a summary with exactly count ratings, so a stale or partial summary is never
        // returned.
        await("the ratings", () -> vm.getRatingSummary().getValue() != null && vm.getRatingSummary().getValue().getRatingCount() == count);
        return vm.getRatingSummary().getValue();
    }

    @Test
    public void aStudentWritesThenUpdatesItsReview() throws Exception {
        MainActivity alice = start("alice", "alice1234");
        assertEquals(ReviewDialogState.Sent.INSTANCE, write(alice, PANDAS, 4f, "Useful", "Good examples.").getDialogState().getValue());
        // One review of 4 stars gives a count of 1 for four stars.
        assertEquals(1, ratings(alice, PANDAS, 1).getStarCount(4));
        // Written once: sending again updates it.
        WritingReviewViewModel again = viewModel(alice, WritingReviewViewModel.class, course(PANDAS));
        // The new values are set only after the earlier review has loaded.
        await("the review written before", () -> again.getMyReview().getValue() != null);
        again.getRating().setValue(5f);
        again.getTitle().setValue("Very useful");
        again.getContent().setValue("Good examples and exercises.");
        again.submit();
        await("the update", () -> again.getDialogState().getValue() == ReviewDialogState.Sent.INSTANCE);
        // The count is still 1 after the update, so the second send replaced the review rather
        // than adding one.
        RatingDetailResponse after = ratings(alice, PANDAS, 1);
        assertEquals(1, after.getStarCount(5));
        assertEquals(0, after.getStarCount(4));
    }

    @Test
    public void onlyStudentsReviewAndReportsNeedAReason() throws Exception {
        MainActivity bob = start("bob", "bob12345");
        // The second account has not bought the course, so its review is refused.
        WritingReviewViewModel notBought = write(bob, PANDAS, 3f, "Hmm", "Not bought.");
        assertTrue(notBought.getDialogState().getValue() instanceof ReviewDialogState.Failed);
        WritingReviewViewModel empty = viewModel(bob, WritingReviewViewModel.class, course(PANDAS));
        // Asserted without waiting, so an empty form must fail before any request goes out.
        empty.submit();
        assertTrue(empty.getDialogState().getValue() instanceof ReviewDialogState.Failed);

        ReportAbuseViewModel report = viewModel(bob, ReportAbuseViewModel.class, new Bundle());
        report.getReasons().setValue("Spam");
        // A reason without detail is refused at once, and report returns false.
        assertFalse(report.report("r1"));
        report.getDetail().setValue("Advertises another site.");
        assertTrue(report.report("r1"));
        // A true return only starts the report; the reported flag is set later, once the server
        // answers.
        await("the report", () -> Boolean.TRUE.equals(report.getReported().getValue()));
    }

    /**
     * On screen: the course page's "write a review" leads through the reviews to the writing page,
     * which loads the student's review; the update shows in the list, and a review is reported.
     */
    @Test
    @Config(qualifiers = "h2400dp")
    public void aStudentUpdatesItsReviewAndReportsOneOnScreen() throws Exception {
        MainActivity alice = start("alice", "alice1234");
        openCourse(alice, WEB).openReviews(true);
        await("the writing page with the review", () -> current(alice) instanceof WritingReviewFragment f && f.getView() != null
                && text(f.requireView()).contains("Update"));
        // Waits for the loaded content before typing, so the loaded values cannot overwrite the
        // typed text.
        await("the fields", () -> "Nice exercises.".equals(((WritingReviewFragment) current(alice)).getViewModel().getContent().getValue()));
        // Index 0 is the first text field on the writing page.
        type(current(alice).requireView(), 0, "Good pace, clear code");
        click(current(alice).requireView(), "Update");
        await("the reviews with the update", () -> current(alice) instanceof ReviewFragment f && f.getView() != null
                && text(f.requireView()).contains("Good pace, clear code"));
        click(current(alice).requireView(), "Report");
        await("the report page", () -> current(alice) instanceof ReportAbuseFragment f && f.getView() != null);
        click(current(alice).requireView(), "Send report");
        // Sending with no reason chosen shows the prompt synchronously, with no navigation.
        assertTrue(text(current(alice).requireView()).contains("Choose a reason and tell us more"));
        click(current(alice).requireView(), "Spam or advertising");
        // Index 1 is the second text field, the detail box.
        type(current(alice).requireView(), 1, "Copied from another site.");
        click(current(alice).requireView(), "Send report");
        await("back to the reviews", () -> current(alice) instanceof ReviewFragment);
        // Returning to the reviews alone does not prove the report went out; the toast confirms
        // it.
        assertEquals("Thanks, the review was reported", ShadowToast.getTextOfLatestToast());
    }

    /** The page from the course page: the overview, the distribution and the reviews. */
    @Test
    @Config(qualifiers = "h2400dp")
    public void reviewsPageFromTheCoursePage() throws Exception {
        // No account is signed in, so the page is seen as a visitor.
        MainActivity activity = start(null, null);
        WeldeLioFragment page = openCourse(activity, PYTHON);
        click(page.requireView(), page.getString(R.string.weldelio_reviews));
        await("the reviews", () -> current(activity) instanceof ReviewFragment f && f.getView() != null
                && text(f.requireView()).contains("Clear and friendly"));
        String screen = text(current(activity).requireView());
        // The whole screen text is the failure message, so a miss shows what was on screen.
        assertTrue(screen, screen.contains("Python from Zero") && screen.contains("1 ratings") && screen.contains("Alice Chen"));
    }
}
