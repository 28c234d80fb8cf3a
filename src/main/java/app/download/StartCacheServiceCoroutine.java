package app.download;

import android.content.Context;
import android.content.Intent;
import com.facebook.share.internal.d_2;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.util.video.download.CacheDownloadService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import videodownload.Constants;

import java.util.HashMap;

/**
 * Starts CacheDownloadService with the INIT action. A failure is logged and never rethrown, so
 * callers always get Unit.
 */
public final class StartCacheServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final MainActivity activity;

    public StartCacheServiceCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartCacheServiceCoroutine startCacheServiceCoroutine = new StartCacheServiceCoroutine(this.activity, continuation);
        // The scope argument is kept in data, and invokeSuspend reads it back.
        startCacheServiceCoroutine.data = obj;
        return startCacheServiceCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once, and its return value is ignored.
        StartCacheServiceCoroutine startCacheServiceCoroutine = (StartCacheServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startCacheServiceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.G(obj);
        CoroutineScope $this$launchIfActive = (CoroutineScope) this.data;
        Context context = this.activity;
        Object result;
        // Catches any Throwable from startService, errors included, not just exceptions.
        try {
            HashMap registry = Constants.registry;
            context.startService(new Intent(context, CacheDownloadService.class)
                    .setAction("com.google.android.exoplayer.downloadService.action.INIT"));
            result = unit;
        } catch (Throwable th) {
            result = d_2.k(th);
        }
        // result holds either Unit or the wrapped failure. Only a failure is logged, as "start
        // service fail".
        Throwable exception = ResultKt.exceptionOrNull(result);
        if (exception != null) {
            Logger2.INSTANCE.error(exception, "start service fail");
        }
        return unit;
    }
}
