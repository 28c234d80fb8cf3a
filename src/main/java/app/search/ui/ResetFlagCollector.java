/*
 * Coroutine body that clears a close-button flag held in a Compose MutableState when the captured
 * boolean is false. create copies both captured values into a fresh instance, and invoke runs that
 * instance's body at once; the body finishes without suspending.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean currentValue;
    public final MutableState shouldShowCloseButton;

    public ResetFlagCollector(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.currentValue = z;
        this.shouldShowCloseButton = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagCollector(this.currentValue, this.shouldShowCloseButton, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetFlagCollector resetFlagCollector = (ResetFlagCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetFlagCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only ever writes false: a true currentValue leaves the flag as it is, and this body
        // never sets it to true.
        if (!this.currentValue) {
            this.shouldShowCloseButton.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
