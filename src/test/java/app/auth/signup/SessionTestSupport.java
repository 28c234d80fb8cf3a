package app.auth.signup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import app.core2.Event;
import app.di.WiringTest;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** The session view model as the program builds it (Hilt factory, SwitchingProvider case 40). */
final class SessionTestSupport {
    private SessionTestSupport() {}

    static WiringTest.HostActivity activity() {
        return Robolectric.buildActivity(WiringTest.HostActivity.class).setup().get();
    }

    static LoginViewModel session(WiringTest.HostActivity activity) {
        return new ViewModelProvider(activity).get(LoginViewModel.class);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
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
        idleUntil(() -> vm.getLoginResult().getValue() != null && vm.getLoginResult().getValue() != before);
        return vm.getLoginResult().getValue().peekContent();
    }
}
