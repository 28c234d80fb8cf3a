/*
 * Compose callback that, given a Composer, calls one of three list-rendering composables with the
 * same captured modifier, list and click handler, choosing by kind. The second argument must be a
 * non-null Integer, but its value is not used, because the change bits come from the captured
 * changedBits.
 */
package app.ui.compose;

import app.ui.screens.ScreenKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ConfigLambda implements Function2 {
    public final int kind;
    public final Modifier graph;
    public final List items;
    public final Function1 onClick;
    public final int changedBits;

    public ConfigLambda(Modifier modifier, List list, Function1 function1, int changedBits, int kind) {
        this.kind = kind;
        this.graph = modifier;
        this.items = list;
        this.onClick = function1;
        this.changedBits = changedBits;
    }

    @Override // ld.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // kind 0 and kind 1 call the helpers h and c, and any other value, such as 2, calls
        // ScreenKt.assignmentSection, each with identical arguments.
        switch (kind) {
            case 0:
                // changedBits | 1 sets bit 0, the force flag, before updateChangedFlags adjusts
                // the bits for the restarted call; for example, changedBits 6 becomes 7.
                io.sentry.config.a_2.h(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.items, this.onClick, this.graph);
                return Unit.INSTANCE;
            case 1:
                com.facebook.login.r_2.c(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.items, this.onClick, this.graph);
                return Unit.INSTANCE;
            default:
                ScreenKt.assignmentSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.items, this.onClick, this.graph);
                return Unit.INSTANCE;
        }
    }
}
