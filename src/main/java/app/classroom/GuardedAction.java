/*
 * Runs an action guarded by a note view model's unsaved-change check. The constructor used decides
 * the mode: view model first gives mode 0, function first gives mode 1.
 */
package app.classroom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuardedAction implements Function0 {
    public final int guard_field;
    public final NoteViewModel $viewModel;
    public final Function0 $function;

    public GuardedAction(NoteViewModel noteViewModel, Function0 function0) {
        this.guard_field = 0;
        this.$viewModel = noteViewModel;
        this.$function = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.guard_field) {
            case 0:
                NoteViewModel noteViewModel = this.$viewModel;
                // In mode 0, unsaved changes mark the model dirty and the action is skipped;
                // otherwise the action runs at once.
                if (noteViewModel.hasUnsavedChanges()) {
                    noteViewModel.setDirty(true);
                } else {
                    this.$function.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Mode 1 runs the action first and then clears dirty, so an action that throws
                // leaves the dirty flag as it was.
                this.$function.invoke();
                this.$viewModel.setDirty(false);
                return Unit.INSTANCE;
        }
    }

    public GuardedAction(Function0 function0, NoteViewModel noteViewModel) {
        this.guard_field = 1;
        this.$function = function0;
        this.$viewModel = noteViewModel;
    }
}
