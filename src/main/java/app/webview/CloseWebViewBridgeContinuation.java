/*
 * Coroutine body that navigates up from a web view fragment. create gives a new instance for the
 * same fragment with a fresh continuation. invoke creates one and runs its body immediately, and
 * invokeSuspend performs the navigation in one step without suspending.
 */
package app.webview;

import app.course.ui.CourseUiHelpers;
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that navigates up from the web view fragment.
 */
public final class CloseWebViewBridgeContinuation extends SuspendLambda implements Function2 {

    public final BaseWebViewFragment fragment;

    public CloseWebViewBridgeContinuation(BaseWebViewFragment fragment, Continuation continuation) {
        // Arity 2 corresponds to Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseWebViewBridgeContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on its own new instance, leaving this one untouched.
        CloseWebViewBridgeContinuation seq = (CloseWebViewBridgeContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and invoke always yields Unit.
        seq.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(result);
        // The controller is resolved from the fragment at run time. The result of navigateUp is
        // not checked.
        CourseUiHelpers.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
