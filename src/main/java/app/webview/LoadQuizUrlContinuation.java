package app.webview;

import app.course.ui.CourseUiHelpers;
import com.belvalia.belvalia.ui.webview.QuizFragment;
import keyevent.UrlRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that navigates from the quiz fragment to the route built from {@code url}.
 */
public final class LoadQuizUrlContinuation extends SuspendLambda implements Function2 {

    public final QuizFragment fragment;

    public LoadQuizUrlContinuation(QuizFragment fragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.url = str;
    }

    public final String url;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured fragment and url pass unchanged into every new instance, so each run
        // targets the same route.
        return new LoadQuizUrlContinuation(fragment, url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body once. Navigation has happened before
        // invoke returns Unit.
        LoadQuizUrlContinuation seq = (LoadQuizUrlContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        seq.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(result);
        CourseUiHelpers.findNavController(fragment).navigate(UrlRoute.fromUrl(url));
        return Unit.INSTANCE;
    }
}
