/*
 * One Function0 with two behaviours chosen by index. Index 0 sets all three states to true and
 * then starts three view-model jobs, each given a FlagSetterLambda on one of the states. Any other
 * index reads the states as a note list, a show-all flag and a sort type, and returns
 * ClassroomViewModel.filterNotes for them.
 */
package app.classroom;

import app.checkout.FlagSetterLambda;
import app.belvalia.NoteSortType;
import java.util.List;

public final class CollectorLauncher implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ClassroomViewModel viewModel;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;

    public CollectorLauncher(ClassroomViewModel viewModel, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                androidx.compose.runtime.MutableState first = firstState;
                // All three states are set to true before any job is created, so each state
                // already holds true when its FlagSetterLambda is handed over.
                Boolean trueValue = Boolean.TRUE;
                first.setValue(trueValue);
                secondState.setValue(trueValue);
                thirdState.setValue(trueValue);

                FlagSetterLambda setter1 = new FlagSetterLambda(first, 4);
                ClassroomViewModel vm = viewModel;
                // The three calls pass the same first three arguments and the final 2, and differ
                // only in the coroutine object.
                De.E_2.z(
                        androidx.lifecycle.A0_2.n(vm),
                        De.N_2.b,
                        null,
                        new LoadZenteNiaStatsCoroutine(vm, setter1, null),
                        2
                );

                FlagSetterLambda setter2 = new FlagSetterLambda(secondState, 5);
                De.E_2.z(
                        androidx.lifecycle.A0_2.n(vm),
                        De.N_2.b,
                        null,
                        new CacheLoadCoroutine(vm, setter2, null),
                        2
                );

                FlagSetterLambda setter3 = new FlagSetterLambda(thirdState, 6);
                De.E_2.z(
                        androidx.lifecycle.A0_2.n(vm),
                        De.N_2.b,
                        null,
                        new ThirdStateCoroutine(vm, setter3, null),
                        2
                );

                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The states must hold a List, a non-null Boolean and a NoteSortType. A null
                // show-all value throws NullPointerException on unboxing, and a wrong type throws
                // ClassCastException.
                List notes = (List) firstState.getValue();
                boolean showAll = (Boolean) secondState.getValue();
                NoteSortType sort = (NoteSortType) thirdState.getValue();
                return ClassroomViewModel.filterNotes(viewModel, notes, showAll, sort);
            }
        }
    }
}
