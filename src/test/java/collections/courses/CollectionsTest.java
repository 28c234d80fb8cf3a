/*
 * Signs a user in through the auth manager taken from the app's component, opens MainActivity on
 * the collections link and waits for the bookmarks list to show a single course. It then unticks
 * that course's bookmark box and waits for the adapter to empty. Last, it calls toggleBookmark
 * directly, as the undo does, and waits for the item to return. The login comes before the
 * activity is built, so the list loads for the signed-in user.
 */
package collections.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.AuthSessionManager;
import app.data.TestStub;
import app.di.AppComponent;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.collections.CollectionsFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The signed-in user's bookmarked courses, opened by their link; unticking one removes it, the undo brings it back. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void bookmarkRemovedAndRestored() throws Exception {
        // The auth manager comes from the app's own component, so the login goes through the app's
        // session handling.
        AppComponent component = (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
        AuthSessionManager auth = (AuthSessionManager) component.getAuthManager().get();
        // The login takes a continuation and is awaited here, so the session exists before the
        // activity is built.
        TestStub.await(cont -> auth.loginWithCredentials("alice", "alice1234", cont));
        // The bookmarks list opens from its link.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("belvalia://collections"))
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        ShadowLooper.idleMainLooper();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof CollectionsFragment);
        CollectionsFragment fragment = (CollectionsFragment) shown;
        RecyclerView list = fragment.binding.recyclerView;
        // Laying the list out by hand at 1080 by 1920 gives it a size, so it binds and attaches
        // child views. The wait checks one attached child because the click below needs that view.
        list.layout(0, 0, 1080, 1920);
        TestStub.until(() -> fragment.courseListPagingAdapter.getItemCount() == 1 && list.getChildCount() == 1);
        // The course is read before it is removed, so the same object can be handed back for the
        // undo.
        com.belvalia.belvalia.data.apiresponses.CourseResponse course = fragment.courseListPagingAdapter.itemAt(0);
        assertEquals("Sketch Every Day", course.getTitle());

        ((CheckBox) list.getChildAt(0).findViewById(R.id.bookmark)).performClick();
        TestStub.until(() -> fragment.courseListPagingAdapter.getItemCount() == 0);
        assertEquals(0, fragment.courseListPagingAdapter.getItemCount());

        // The snackbar's undo: the course is bookmarked again and the list shows it.
        fragment.toggleBookmark(course, -1, false);
        TestStub.until(() -> fragment.courseListPagingAdapter.getItemCount() == 1);
        assertEquals(1, fragment.courseListPagingAdapter.getItemCount());
    }
}
