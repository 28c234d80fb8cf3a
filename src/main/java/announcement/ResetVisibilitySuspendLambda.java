/*
 * A coroutine body that, once started, sets a Compose MutableState to false unless keepVisible is
 * true. It never suspends, so it finishes in a single step. create copies both captured values
 * into a fresh instance for each launch, and invoke runs that copy.
 */
package announcement;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ResetVisibilitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean keepVisible;
    public final MutableState visibility;

    public ResetVisibilitySuspendLambda(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.keepVisible = z;
        this.visibility = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetVisibilitySuspendLambda(this.keepVisible, this.visibility, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((ResetVisibilitySuspendLambda) create((CoroutineScope) scopeArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // When keepVisible is true, the state keeps whatever value it already holds.
        if (!this.keepVisible) {
            this.visibility.setValue(Boolean.FALSE);
        }
        return unit;
    }
}
