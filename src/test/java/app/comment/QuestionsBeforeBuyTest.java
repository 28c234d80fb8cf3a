package app.comment;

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

/** J19: questions before buying, through the view models as the program builds them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsBeforeBuyTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    static Bundle args(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @SuppressWarnings("unchecked")
    static List<CommentResponse> questions(String query) throws Exception {
        CourseApi2 api = CoursePageScreens.api(CourseApi2.class);
        PagingSource.LoadResult.Page<Integer, CommentResponse> page = (PagingSource.LoadResult.Page<Integer, CommentResponse>) TestStub.<PagingSource.LoadResult<Integer, CommentResponse>>await(
                c -> new CoursePagingSource(api, PYTHON, query).load(new PagingSource.LoadParams.Refresh<>(null, 10, false), c));
        return page.getData();
    }

    @Test
    public void askLikeAndReplyWithLogin() throws Exception {
        MainActivity activity = start("bob", "bob12345");
        CreateCommentViewModel ask = viewModel(activity, CreateCommentViewModel.class, args());
        ask.getResultLiveData().setValue("   ");
        ask.submit(PYTHON, null, null);
        assertEquals(SubmitState.INVALID, ask.getSubmitState().getValue());
        ask.getResultLiveData().setValue("Does it cover classes?");
        ask.submit(PYTHON, null, null);
        await("the question", () -> ask.getSubmitState().getValue() == SubmitState.SUCCESS);
        CommentResponse asked = questions("classes").get(0);
        assertEquals("Does it cover classes?", asked.getContent());

        CourseViewModel list = viewModel(activity, CourseViewModel.class, args("courseId", PYTHON));
        assertTrue(list.toggleLike(asked));
        CommentViewModel detail = viewModel(activity, CommentViewModel.class, args("courseId", PYTHON, "commentId", asked.getId()));
        await("the like", () -> { detail.load(); return detail.getCommentWork().getValue() != null && detail.getCommentWork().getValue().getLiked(); });
        assertEquals(1, detail.getCommentWork().getValue().getLikeCount());

        assertTrue(detail.reply("Yes, in chapter 4."));
        await("the reply", () -> detail.isDone().getValue() && detail.getCommentWork().getValue().getSubComments().size() == 1);
        assertEquals("Yes, in chapter 4.", detail.getCommentWork().getValue().getSubComments().get(0).getContent());
    }

    @Test
    public void askingAndLikingNeedLogin() throws Exception {
        MainActivity visitor = start(null, null);
        CreateCommentViewModel ask = viewModel(visitor, CreateCommentViewModel.class, args());
        ask.getResultLiveData().setValue("Anything?");
        ask.submit(PYTHON, null, null);
        assertEquals(SubmitState.LOGIN_REQUIRED, ask.getSubmitState().getValue());
        assertFalse(viewModel(visitor, CourseViewModel.class, args("courseId", PYTHON)).toggleLike(questions("").get(0)));
    }

    /** The page from the course page: the questions with their replies; a like without login goes to login. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2400dp")
    public void questionsPageFromTheCoursePage() throws Exception {
        MainActivity activity = start(null, null);
        com.belvalia.belvalia.ui.weldelio.WeldeLioFragment page = CoursePageScreens.openCourse(activity, PYTHON);
        CoursePageScreens.click(page.requireView(), page.getString(com.belvalia.belvalia.R.string.weldelio_questions));
        await("the questions", () -> CoursePageScreens.current(activity) instanceof com.belvalia.belvalia.ui.questionbeforebuy.QuestionBeforeBuyFragment f
                && f.getView() != null && CoursePageScreens.text(f.requireView()).contains("Is this course for complete beginners?"));
        android.view.View screen = CoursePageScreens.current(activity).requireView();
        assertTrue(CoursePageScreens.text(screen).contains("Yes, no experience is needed."));
        CoursePageScreens.click(screen, "Like (0)");
        await("the login sheet", () -> CoursePageScreens.nav(activity).getCurrentDestination().getId() == com.belvalia.belvalia.R.id.loginMainDialog);
    }
}
