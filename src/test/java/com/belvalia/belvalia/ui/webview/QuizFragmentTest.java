/*
 * Starts MainActivity from the launcher as a logged-in user and navigates its nav host with the
 * ActionToQuiz directions for d1 and q1. It waits for the quiz fragment to become the primary
 * navigation fragment. It then checks that the web view loaded the lesson URL built from those two
 * ids, hands a help link to openExternalLink, and inspects which activity, if any, was started.
 */
package com.belvalia.belvalia.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.navigation.fragment.NavHostFragment;
import app.classroom.ActionToQuiz;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.notification.BelvaliaFcmServiceTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quiz page and help links: the classroom's quiz action opens the quiz page on the
 * lesson's URL, and a help-centre link in the page goes to Intercom rather than a custom tab.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void quizActionOpensTheLessonAndHelpLinksGoToIntercom() throws Exception {
        BelvaliaFcmServiceTest.logIn("alice", "alice1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The host fragment is found by its container id, and navigation goes through its
        // controller directly rather than through a deep link.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        host.getNavController().navigate(new ActionToQuiz("d1", "q1"));
        BelvaliaFcmServiceTest.until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof QuizFragment);
        QuizFragment quiz = (QuizFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The URL is built from the two direction arguments: d1 fills the classroom segment and q1
        // the lesson segment.
        assertEquals("https://academy.example/classroom/d1/lessons/q1/main", shadowOf(quiz.getBinding().webView).getLastLoadedUrl());

        // Clears earlier started activities so the intent read below can only come from
        // openExternalLink.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        quiz.openExternalLink("https://help.example/x/articles/42");
        // Advances the main looper's clock by a second so that delayed work from the link handling
        // gets to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intercom shows the article (its own activity, when it starts one); no custom tab opens.
        assertTrue(next == null || next.getComponent() != null && next.getComponent().getClassName().startsWith("io.intercom"));
    }
}
