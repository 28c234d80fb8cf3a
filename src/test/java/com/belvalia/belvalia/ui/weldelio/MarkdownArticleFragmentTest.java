package com.belvalia.belvalia.ui.weldelio;

import android.os.Bundle;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: the markdown article page, opened from the main graph, shows its article rendered by Markwon. */
@RunWith(RobolectricTestRunner.class)
public class MarkdownArticleFragmentTest {
    @Test
    public void showsTheArticle() throws Exception {
        MainActivity activity = CoursePageScreens.start(null, null);
        Bundle args = new Bundle();
        args.putString("markdownArticle", "# Money points\n\nUse **points** to buy courses.");
        CoursePageScreens.nav(activity).navigate(R.id.markdownArticleFragment, args);
        CoursePageScreens.await("the article", () -> CoursePageScreens.current(activity) instanceof MarkdownArticleFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).startsWith("Money points\n\nUse points to buy courses."));
    }
}
