/*
 * Hooks into Robolectric's per-test lifecycle so that beforeTest repairs Compose's shared UI
 * dispatchers by reflection. First it cancels every running recomposer. Then, for both the main
 * dispatcher and the current-thread one, it swaps in the current Choreographer, clears the two
 * scheduling flags and runs the pending trampoline and frame work once. The private helpers get,
 * set and field do all the field access. prepareTest and afterTest do nothing.
 */
package app.start;

import android.view.Choreographer;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import com.belvalia.belvalia.BelvaliaApp;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.coroutines.ContinuationInterceptor;
import org.robolectric.TestLifecycleApplication;

/**
 * The app as Robolectric runs it (robolectric.properties). Before each test, Compose's UI dispatcher,
 * one per JVM, is freed of what the previous test left scheduled: Robolectric drops the main
 * looper's queue and renews the Choreographer between tests, and the dispatcher's flags would stay
 * set, so that it would dispatch nothing more (a paged list would never show). The recomposers of
 * the previous tests' windows, which Robolectric never closes, are cancelled first: one of them
 * running an endless animation (a loading indicator) would ask for frames for ever, and the main
 * looper would never become idle.
 */
public class TestBelvaliaApp extends BelvaliaApp implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        try {
            // The running list yields info objects, not recomposers. The Recomposer is read from
            // their synthetic this$0 field, the reference an inner class keeps to its enclosing
            // instance.
            for (Object running : Recomposer.Companion.getRunningRecomposers().getValue()) {
                ((Recomposer) get(running, "this$0")).cancel();
            }
            // Each dispatcher is found as the ContinuationInterceptor element of its coroutine
            // context, and both contexts are reset.
            reset(AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key));
            reset(AndroidUiDispatcher.Companion.getCurrentThread().get(ContinuationInterceptor.Key));
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a private member that no longer exists, becomes an
            // IllegalStateException and fails the test before it runs.
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Object dispatcher) throws ReflectiveOperationException {
        set(dispatcher, "choreographer", Choreographer.getInstance());
        set(get(dispatcher, "frameClock"), "choreographer", Choreographer.getInstance());
        set(dispatcher, "scheduledTrampolineDispatch", false);
        set(dispatcher, "scheduledFrameDispatch", false);
        // What was left waiting (the snapshot manager's loop among it) runs now.
        Method trampoline = dispatcher.getClass().getDeclaredMethod("performTrampolineDispatch");
        trampoline.setAccessible(true);
        trampoline.invoke(dispatcher);
        // performFrameDispatch takes a frame time in nanoseconds, given here as System.nanoTime.
        Method frame = dispatcher.getClass().getDeclaredMethod("performFrameDispatch", long.class);
        frame.setAccessible(true);
        frame.invoke(dispatcher, System.nanoTime());
    }

    private static Field field(Object o, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at the object's own class, not its superclasses, so each
        // name must be declared on that exact runtime class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object get(Object o, String name) throws ReflectiveOperationException {
        return field(o, name).get(o);
    }

    private static void set(Object o, String name, Object value) throws ReflectiveOperationException {
        field(o, name).set(o, value);
    }

    @Override
    public void prepareTest(Object test) {}

    @Override
    public void afterTest(Method method) {}
}
