/*
 * Coroutine body that starts the media cache download service from a given activity. create builds
 * a fresh instance with the same activity and stores the received scope in data. invoke runs that
 * instance straight through, because the body has no suspension point.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.offline.DownloadService;
import com.belvalia.belvalia.util.video.download.CacheDownloadService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logging.Logger2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Starts CacheDownloadService with the INIT action of Media3's DownloadService. A failure is logged
 * and never rethrown, so callers always get Unit.
 */
public final class StartCacheServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the value passed to create, which invokeSuspend casts back to CoroutineScope.
     */
    public Object data;
    public final AppCompatActivity activity;

    public StartCacheServiceCoroutine(AppCompatActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartCacheServiceCoroutine startCacheServiceCoroutine = new StartCacheServiceCoroutine(this.activity, continuation);
        startCacheServiceCoroutine.data = obj;
        return startCacheServiceCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create must run first so that the new instance holds its scope. The result of
        // invokeSuspend is discarded, and Unit is returned in every case.
        StartCacheServiceCoroutine startCacheServiceCoroutine = (StartCacheServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startCacheServiceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before the service is
        // started.
        ResultKt.throwOnFailure(obj);
        CoroutineScope $this$launchIfActive = (CoroutineScope) this.data;
        // The activity serves as the Context both for starting the service and for building the
        // explicit Intent.
        Context context = this.activity;
        Object result;
        try {
            // startService can throw, for example IllegalStateException when the app may not start
            // a background service; the catch below absorbs such errors.
            context.startService(new Intent(context, CacheDownloadService.class)
                    .setAction(DownloadService.ACTION_INIT));
            result = unit;
        } catch (Throwable th) {
            // The throwable is wrapped as a Result failure so that the check below can pull it out
            // for logging; on success, result stays Unit and nothing is logged.
            result = ResultKt.createFailure(th);
        }
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            Logger2.INSTANCE.error(exception, "start service fail");
        }
        return unit;
    }
}
