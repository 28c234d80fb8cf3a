/*
 * Runs apply on the captured tokens the first time it executes while the recent-search flag is
 * false, then sets that flag so later runs do nothing.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import theme.ColorSchemeTokens;

public final class SetFlagOnce extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorSchemeTokens $colorSchemeTokens;
    public final MutableState $isRecentSearchLoaded;

    public SetFlagOnce(ColorSchemeTokens colorSchemeTokens, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$colorSchemeTokens = colorSchemeTokens;
        this.$isRecentSearchLoaded = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is dropped, and copies carry the same tokens and the same
        // flag state, so the once-only check is shared between them.
        return new SetFlagOnce(this.$colorSchemeTokens, this.$isRecentSearchLoaded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A fresh copy runs immediately and Unit is returned.
        SetFlagOnce setFlagOnce = (SetFlagOnce) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setFlagOnce.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$isRecentSearchLoaded;
        // apply runs before the flag is set, so if apply throws, the flag stays false and the next
        // run tries again.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            this.$colorSchemeTokens.apply();
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
