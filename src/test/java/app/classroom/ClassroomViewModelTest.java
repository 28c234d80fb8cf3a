package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import app.api.AuthApi;
import app.auth.TokenStore;
import app.data.TestStub;
import app.di.AppComponent;
import app.di.WiringTest;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The classroom view model as Hilt's factory builds it (SwitchingProvider 7), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomViewModelTest {
    static final String PYTHON = "d00000000000000000000001", SKETCH = "d00000000000000000000003";

    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** Alice (who bought PYTHON) logged in, and the view model of a Hilt activity. */
    static ClassroomViewModel classroom() throws Exception {
        AppComponent component = (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
        TokenStore tokens = (TokenStore) component.getSessionManager().get();
        AuthApi auth = new TestStub.Pieces().api(AuthApi.class);
        LoginResponse login = TestStub.await(c -> auth.login(Map.of("username", "alice", "password", "alice1234"), c));
        tokens.saveToken(login.getToken());
        WiringTest.HostActivity activity = Robolectric.buildActivity(WiringTest.HostActivity.class).setup().get();
        return new ViewModelProvider(activity).get(ClassroomViewModel.class);
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static ClassroomViewModel open(String courseId) throws Exception {
        ClassroomViewModel vm = classroom();
        vm.getCourseId().setValue(courseId);
        vm.loadClassroom(courseId);
        until(() -> vm.getCourseState().getValue() != null && !vm.getCourseState().getValue().isLoading());
        return vm;
    }

    @Test
    public void boughtCourseOpensWithChaptersAndTheLastViewedLecture() throws Exception {
        ClassroomViewModel vm = open(PYTHON);
        assertTrue(vm.isCourseOwned());
        assertEquals(2, vm.getChapters().getValue().size());
        until(() -> "e1000000000000000000001a".equals(vm.getCurrentLectureId().getValue()));
    }
}
