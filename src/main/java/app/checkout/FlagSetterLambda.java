/*
 * Packages one of thirty updates to a single MutableState as a no-argument callback, chosen by the
 * id given at construction. Most ids write FALSE, while ids 2, 9 and 20 write TRUE. Ids 7, 8, 15
 * and 16 write null, and ids 14, 17, 19, 23 and 28 flip the current boolean. Ids 11 and 12 go
 * through NoteUiUtils.setBooleanState with true and false. Any id outside 0 to 28 writes FALSE.
 */
package app.checkout;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.notes.ui.NoteUiUtils;

public final class FlagSetterLambda implements Function0 {
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ int switchingField;

    public /* synthetic */ FlagSetterLambda(MutableState mutableState, int i) {
        this.switchingField = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id never changes, so one instance always applies the same update; the state it wraps
        // must hold a value that fits that update.
        switch (this.switchingField) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                // Ids 7, 8, 15 and 16 write null, so the state behind them must accept a nullable
                // value, unlike the boolean ids.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Ids 11 and 12 hand the write to NoteUiUtils.setBooleanState instead of calling
                // setValue directly.
                NoteUiUtils.setBooleanState(this.state, true);
                return Unit.INSTANCE;
            case 12:
                NoteUiUtils.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // Reads the value through NoteUiUtils.readBoolean and stores its negation; for
                // example, a current false becomes true.
                this.state.setValue(Boolean.valueOf(!NoteUiUtils.readBoolean(this.state)));
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                // Flips the value by casting it to Boolean; a null or non-Boolean current value
                // throws here, since the cast and unboxing have no fallback.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            // Any id without its own case, such as 29 or -1, writes FALSE.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
