/*
 * Re-invokes a composable for a Section: variant 0 calls K8.a_2.q and any other variant calls
 * K8.a_2.p, each with the stored section and adjusted changed flags.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;

import app.classroom.Section;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public ComposeActionLambda(Section section, int i, int i2) {
        this.variant = i2;
        this.section = section;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Section section = this.section;
                int i2 = this.changed;
                // Bit 0 is set before updateChangedFlags, so stored flags of 4 become 5, and flags
                // that are already odd are unchanged by the OR.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                K8.a_2.q(section, composer, changedBits);
                return Unit.INSTANCE;
            default:
                Section section2 = this.section;
                int i3 = this.changed;
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                K8.a_2.p(section2, composer, changedBits2);
                return Unit.INSTANCE;
        }
    }

    public final int variant;
    public final Section section;
    public final int changed;
}
