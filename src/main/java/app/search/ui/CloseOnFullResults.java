/*
 * A one-shot coroutine body that, when the results screen state is FullResults, clears the tokens
 * it captured and then runs the close callback.
 */
package app.search.ui;

import kotlin.Unit;

import callbacks.Callback;
import callbacks.CallbackImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import theme.ShapeTokens;

import util.StringBuilderUtils;

public final class CloseOnFullResults extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShapeTokens $colorSchemeTokens;
    public final Callback $close;
    public final MutableState $resultsState;

    public CloseOnFullResults(ShapeTokens shapeTokens, Callback callback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$colorSchemeTokens = shapeTokens;
        this.$close = callback;
        this.$resultsState = mutableState;
    }

    /**
     * Each call builds a fresh copy through create and runs its body at once, and the call always
     * returns Unit because the body never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        CloseOnFullResults closeOnFullResults = (CloseOnFullResults) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        closeOnFullResults.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseOnFullResults(this.$colorSchemeTokens, this.$close, this.$resultsState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // Any other screen state leaves everything untouched.
        if (((ScreenState) this.$resultsState.getValue()) == ScreenState.FullResults) {
            StringBuilderUtils.clear(this.$colorSchemeTokens);
            Callback callback = this.$close;
            // A null callback is skipped, but a non-null one must be a CallbackImpl for the cast
            // to succeed.
            if (callback != null) {
                ((CallbackImpl) callback).run();
            }
        }
        return Unit.INSTANCE;
    }
}
