/*
 * Runs as a coroutine body over four Compose mutable states: three source flags and one combined
 * flag. They are captured at construction, and create copies them into each fresh instance. invoke
 * builds that instance and runs invokeSuspend at once. The body reads the three flags and writes
 * the combined one only when all three are true or all three are false.
 */
package app.classroom;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* Sets the combined flag when all three flags are set, and clears it when none is. */
public final class CombineFlags extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The three source flags are only read in this class; only the fourth state is ever written.
     */
    public final MutableState $isUnlockedSubs$delegate;
    public final MutableState $isUnlockedReview$delegate;
    public final MutableState $isUnlockedPuzzle$delegate;
    public final MutableState $isUnlocked$delegate;

    public CombineFlags(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.$isUnlockedSubs$delegate = mutableState;
        this.$isUnlockedReview$delegate = mutableState2;
        this.$isUnlockedPuzzle$delegate = mutableState3;
        this.$isUnlocked$delegate = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$isUnlocked$delegate;
        return new CombineFlags(this.$isUnlockedSubs$delegate, this.$isUnlockedReview$delegate, this.$isUnlockedPuzzle$delegate, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CombineFlags combineFlags = (CombineFlags) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        combineFlags.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failed Result, so a failed resume never touches the
        // flags.
        kotlin.ResultKt.throwOnFailure(obj);
        State isUnlockedSubs = this.$isUnlockedSubs$delegate;
        boolean zBooleanValue2 = ((Boolean) isUnlockedSubs.getValue()).booleanValue();
        State isUnlockedPuzzle = this.$isUnlockedPuzzle$delegate;
        State isUnlockedReview = this.$isUnlockedReview$delegate;
        MutableState mutableState = this.$isUnlocked$delegate;
        // Mixed flags leave the combined state untouched. With subs true, review false and puzzle
        // true, neither branch matches, so an earlier true stays true until all three flags are
        // false.
        if (zBooleanValue2 && ((Boolean) isUnlockedReview.getValue()).booleanValue() && ((Boolean) isUnlockedPuzzle.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
        }
        if (!((Boolean) isUnlockedSubs.getValue()).booleanValue() && !((Boolean) isUnlockedReview.getValue()).booleanValue() && !((Boolean) isUnlockedPuzzle.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
