/*
 * Handles one progress result: invoke clears resetFlag, then runs the single callback that matches
 * result among four known progress states.
 */
package app.classroom;

public final class ResultDispatcher implements kotlin.jvm.functions.Function0 {
    public final ProgressState result;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final kotlin.jvm.functions.Function0 onFourth;
    public final androidx.compose.runtime.MutableState resetFlag;

    public ResultDispatcher(ProgressState result, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond,
            kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function0 onFourth, androidx.compose.runtime.MutableState resetFlag) {
        this.result = result;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before any callback runs, so a callback that sets it again leaves
        // its own value in place.
        resetFlag.setValue(Boolean.FALSE);

        InClassroomProgressWithoutAssignment entry = InClassroomProgressWithoutAssignment.ENTRY;
        ProgressState current = this.result;

        // The checks run in a fixed order and stop at the first match. A state outside the four
        // runs no callback and leaves only the cleared flag. result must be non-null, because
        // equals is called on it.
        if (current.equals(entry)) {
            onFirst.invoke();
        } else if (current.equals(NotRated.ENTRY)) {
            onSecond.invoke();
        } else if (current.equals(NotAcquired.ENTRY)) {
            onThird.invoke();
        } else if (current.equals(FinishedState.finished)) {
            onFourth.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }
}
