/*
 * Opens the app through a deep link and checks, by the text on screen, that the markdown reached
 * the article fragment.
 */
package com.belvalia.belvalia.ui.weldelio;

import android.net.Uri;
import com.belvalia.belvalia.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The markdown article page, opened by its link, shows its article rendered by Markwon. */
@RunWith(RobolectricTestRunner.class)
public class MarkdownArticleFragmentTest {
    @Test
    public void showsTheArticle() throws Exception {
        // The article travels in the link's markdownArticle parameter, so Uri.encode escapes its
        // '#', spaces and newlines.
        MainActivity activity = CoursePageScreens.start(null, null, "belvalia://markdown-article?markdownArticle="
                + Uri.encode("# Money points\n\nUse **points** to buy courses."));
        // This condition holds only once the text has lost its '#' and '**' marks, which shows the
        // markdown was rendered rather than shown raw.
        CoursePageScreens.await("the article", () -> CoursePageScreens.current(activity) instanceof MarkdownArticleFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).startsWith("Money points\n\nUse points to buy courses."));
    }
}
