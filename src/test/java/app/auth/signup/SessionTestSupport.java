/*
 * Shared helpers for the signup tests: they start MainActivity through CoursePageScreens with no
 * user logged in, fetch its LoginViewModel, and pump the main looper until a condition holds or
 * ten seconds pass.
 */
package app.auth.signup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import app.core2.Event;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The session view model of MainActivity, as the program builds it (Hilt factory, SwitchingProvider case 40). */
final class SessionTestSupport {
    private SessionTestSupport() {}

    static MainActivity activity() throws Exception {
        return CoursePageScreens.start(null, null);
    }

    static LoginViewModel session(MainActivity activity) {
        // A ViewModelProvider on the same activity returns the same instance every time, so
        // repeated calls share one view model's state.
        return new ViewModelProvider(activity).get(LoginViewModel.class);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A ten-second wall-clock limit; each round advances the looper by 50 ms and then sleeps
        // 20 ms so background work can post its results.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The next event the view model posts on loginResult, once it arrives. */
    static LoginEvent nextResult(LoginViewModel vm, Event<LoginEvent> before) throws InterruptedException {
        // The comparison with before is by reference on the Event object, and a null before
        // accepts the first event that appears.
        idleUntil(() -> vm.getLoginResult().getValue() != null && vm.getLoginResult().getValue() != before);
        return vm.getLoginResult().getValue().peekContent();
    }
}
