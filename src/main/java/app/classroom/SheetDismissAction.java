/*
 * Clears the dirty flag of the held NoteViewModel. Both index values call setDirty(false), so
 * every instance does the same thing whatever its index.
 */
package app.classroom;

public final class SheetDismissAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final NoteViewModel sheetState;

    public SheetDismissAction(NoteViewModel sheetState, int index) {
        this.index = index;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // index only selects a branch; any value, including values other than 0, reaches
        // setDirty(false).
        switch (index) {
            case 0: {
                this.sheetState.setDirty(false);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.sheetState.setDirty(false);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
