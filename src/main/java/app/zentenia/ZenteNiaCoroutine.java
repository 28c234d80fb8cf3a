/*
 * Applies a pending SortOrder selection once listState.c() reports 0. Reselecting the previous
 * value flips the view model's isLoading flag, while a different value is published to
 * filterState. The selection state is cleared afterwards, so each selection is applied once.
 * invoke builds a fresh copy through create and runs invokeSuspend straight through; no branch
 * suspends.
 */
package app.zentenia;

import androidx.paging.compose.LazyPagingItems;
import app.api.SortOrder;
import com.facebook.share.internal.d_2;
import com.belvalia.belvalia.ui.course.ZenteNiaFragment;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ZenteNiaCoroutine extends SuspendLambda implements Function2 {

    public final c_2 listState;
    public final MutableState previousItem;
    public final ZenteNiaFragment fragment;
    public final MutableState selectedItem;

    public ZenteNiaCoroutine(c_2 listState,
                                 ZenteNiaFragment fragment,
                                 MutableState selectedItem,
                                 MutableState previousItem,
                                 Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
        this.fragment = fragment;
        this.selectedItem = selectedItem;
        this.previousItem = previousItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is not stored; the copy carries only the four captured references.
        return new ZenteNiaCoroutine(
                this.listState,
                this.fragment,
                this.selectedItem,
                this.previousItem,
                continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ZenteNiaCoroutine coroutine =
                (ZenteNiaCoroutine) create((De.B_2) scope, (Continuation) continuation);

        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultSlot) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.G(resultSlot);

        int position = this.listState.c();

        MutableState stateHolder = this.selectedItem;

        SortOrder selected = (SortOrder) stateHolder.getValue();
        Unit unit = Unit.INSTANCE;

        // With no pending selection there is nothing to apply.
        if (selected == null) {
            return unit;
        }

        // Any other position returns before the clear, so the selection stays pending. For
        // example, at position 3 nothing changes, and a later run at position 0 still applies it.
        if (position != 0) {
            return unit;
        }

        SortOrder lastValue = (SortOrder) this.previousItem.getValue();

        ZenteNiaFragment fragment = this.fragment;

        // Compared by reference, so an equal but distinct object takes the publish path.
        // previousItem is only read here and is never updated.
        if (selected == lastValue) {
            // same value → toggle the flag
            MutableStateFlow loadingFlow = fragment.getViewModel().isLoading;
            loadingFlow.setValue(!((Boolean) loadingFlow.getValue()).booleanValue());
        } else {
            // new value → publish it
            MutableStateFlow filterFlow = fragment.getViewModel().filterState;
            filterFlow.getClass();
            filterFlow.setValue(selected);
        }

        // Clearing makes a later run stop at the null check, instead of toggling or republishing
        // the same value.
        stateHolder.setValue(null);  // clear selection

        return unit;
    }
}
