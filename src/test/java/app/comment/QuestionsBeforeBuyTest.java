/*
 * Covers the questions asked before buying a course, both by clicking through MainActivity's
 * screens and by calling the view models and the paging source directly. start opens the app with
 * or without a login, CoursePageScreens finds, clicks and types into views by their text, and
 * await polls until a named screen condition holds. The questions helper reads the server's list
 * through CoursePagingSource, so a test can check what the server stored after UI actions.
 */
package app.comment;

import com.belvalia.belvalia.ui.questionbeforebuy.CommentDetailFragment;
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentFragment;
import com.belvalia.belvalia.ui.questionbeforebuy.QuestionBeforeBuyFragment;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.PYTHON;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.await;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.start;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.api.CourseApi2;
import app.course.paging.CoursePagingSource;
import app.data.TestStub;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;
import androidx.paging.PagingSource;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.data.apiresponses.CommentResponse;
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentViewModel;
import comment.SubmitState;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Questions before buying, on the course page's screens and through their view models. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsBeforeBuyTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    static Bundle args(String... kv) {
        Bundle b = new Bundle();
        // Reads the arguments as key and value pairs: args("courseId", PYTHON) gives one string
        // entry, no arguments give an empty bundle, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @SuppressWarnings("unchecked")
    static List<CommentResponse> questions(String query) throws Exception {
        CourseApi2 api = CoursePageScreens.api(CourseApi2.class);
        // Makes one Refresh load with a null key, a page size of 10 and no placeholders; the cast
        // holds only when the load returns a Page, so an error result throws ClassCastException.
        PagingSource.LoadResult.Page<Integer, CommentResponse> page = (PagingSource.LoadResult.Page<Integer, CommentResponse>) TestStub.<PagingSource.LoadResult<Integer, CommentResponse>>await(
                c -> new CoursePagingSource(api, PYTHON, query).load(new PagingSource.LoadParams.Refresh<>(null, 10, false), c));
        return page.getData();
    }

    /** On screen: bob asks, likes his question, opens it, replies and edits it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2400dp")
    public void askLikeReplyAndEditOnScreen() throws Exception {
        MainActivity bob = start("bob", "bob12345");
        CoursePageScreens.openCourse(bob, PYTHON).openQuestions();
        await("the questions", () -> CoursePageScreens.current(bob) instanceof QuestionBeforeBuyFragment f && f.getView() != null);
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Ask a question");
        await("the asking page", () -> CoursePageScreens.current(bob) instanceof CreateCommentFragment f && f.getView() != null);
        // Sending an empty question must keep the asking page open and show the error text.
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Send");
        assertTrue(CoursePageScreens.text(CoursePageScreens.current(bob).requireView()).contains("Not sent: write something first"));
        CoursePageScreens.type(CoursePageScreens.current(bob).requireView(), 0, "Does it cover classes?");
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Send");
        // A sent question returns to the list, where it must appear.
        await("the list with the question", () -> CoursePageScreens.current(bob) instanceof QuestionBeforeBuyFragment f && f.getView() != null
                && CoursePageScreens.text(f.requireView()).contains("Does it cover classes?"));
        // The like button's label carries the count, so the change from "Like (0)" to "Unlike (1)"
        // confirms the toggle.
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Like (0)");
        await("the like", () -> CoursePageScreens.text(CoursePageScreens.current(bob).requireView()).contains("Unlike (1)"));
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Does it cover classes?");
        await("the question's page", () -> CoursePageScreens.current(bob) instanceof CommentDetailFragment f && f.getView() != null
                && CoursePageScreens.text(f.requireView()).contains("Does it cover classes?"));
        // Index 0 picks the first text field on the question's page.
        CoursePageScreens.type(CoursePageScreens.current(bob).requireView(), 0, "And objects?");
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Reply");
        await("the reply", () -> CoursePageScreens.text(CoursePageScreens.current(bob).requireView()).contains("And objects?"));
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Edit");
        CoursePageScreens.type(CoursePageScreens.current(bob).requireView(), 0, "Does it cover classes and objects?");
        CoursePageScreens.click(CoursePageScreens.current(bob).requireView(), "Save");
        await("the edit", () -> CoursePageScreens.text(CoursePageScreens.current(bob).requireView()).contains("Does it cover classes and objects?"));
        // Searching for "objects" on the server must return the edited text, which shows the edit
        // was saved there and not only on screen.
        assertEquals("Does it cover classes and objects?", questions("objects").get(0).getContent());
    }

    @Test
    public void askingAndLikingNeedLogin() throws Exception {
        MainActivity visitor = start(null, null);
        CreateCommentViewModel ask = viewModel(visitor, CreateCommentViewModel.class, args());
        // Setting the result LiveData takes the place of typing into the field.
        ask.getResultLiveData().setValue("Anything?");
        ask.submit(PYTHON, null, null);
        assertEquals(SubmitState.LOGIN_REQUIRED, ask.getSubmitState().getValue());
        // Without a login, toggleLike returns false; an empty query lists every question.
        assertFalse(viewModel(visitor, CourseViewModel.class, args("courseId", PYTHON)).toggleLike(questions("").get(0)));
    }

    /** The page from the course page: the questions with their replies; a like without login goes to login. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2400dp")
    public void questionsPageFromTheCoursePage() throws Exception {
        MainActivity activity = start(null, null);
        com.belvalia.belvalia.ui.weldelio.WeldeLioFragment page = CoursePageScreens.openCourse(activity, PYTHON);
        // The tab is clicked by its string resource, so a change of its wording does not break the
        // test.
        CoursePageScreens.click(page.requireView(), page.getString(com.belvalia.belvalia.R.string.weldelio_questions));
        await("the questions", () -> CoursePageScreens.current(activity) instanceof com.belvalia.belvalia.ui.questionbeforebuy.QuestionBeforeBuyFragment f
                && f.getView() != null && CoursePageScreens.text(f.requireView()).contains("Is this course for complete beginners?"));
        android.view.View screen = CoursePageScreens.current(activity).requireView();
        assertTrue(CoursePageScreens.text(screen).contains("Yes, no experience is needed."));
        CoursePageScreens.click(screen, "Like (0)");
        // A like without a login must lead to the login dialog destination.
        await("the login sheet", () -> CoursePageScreens.nav(activity).getCurrentDestination().getId() == com.belvalia.belvalia.R.id.loginMainDialog);
    }
}
