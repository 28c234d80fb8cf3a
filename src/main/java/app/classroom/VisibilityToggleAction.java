/*
 * Close actions for an EditNoteDialogFragment, chosen by variant. Variant 0 closes with true, and
 * values other than 0 and 1 close with false. Variant 1 runs the close-with-false action directly
 * when the NoteViewModel reports no changes; otherwise it hands that action to a SaveNoteTask.
 */
package app.classroom;

public final class VisibilityToggleAction
implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final EditNoteDialogFragment fragment;

    public VisibilityToggleAction(EditNoteDialogFragment editNoteDialogFragment, int n2) {
        this.variant = n2;
        this.fragment = editNoteDialogFragment;
    }

    @Override
    public final Object invoke() {
        int n2 = this.variant;
        switch (n2) {
            case 0: {
                this.fragment.closeDialog(true);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                EditNoteDialogFragment fragment = this.fragment;
                NoteViewModel viewModel = fragment.getViewModel();
                // Variant 2 is built up front so both paths share the same close-with-false step.
                VisibilityToggleAction next = new VisibilityToggleAction(fragment, 2);
                if (!viewModel.hasChanges()) {
                    next.invoke();
                } else {
                    // Mark saving, then close the dialog once the save task finishes
                    Boolean saving = Boolean.TRUE;
                    kotlinx.coroutines.flow.MutableStateFlow state = viewModel.isSaving;
                    state.getClass();
                    state.p(null, saving);
                    // This path does not close the dialog itself; the close is carried only inside
                    // the SaveNoteTask as next.
                    De.E_2.z(androidx.lifecycle.A0_2.n(viewModel), De.N_2.b, null, new SaveNoteTask(viewModel, next, null), 2);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.fragment.closeDialog(false);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
