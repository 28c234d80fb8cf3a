/*
 * Re-invokes UiHelpers.CheckIcon with a stored Modifier, flag and size so Compose can restart that
 * call with the same arguments.
 */
package app.classroom;

import app.ui3.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final androidx.compose.ui.Modifier composer;
    public final boolean flag;
    public final float size;
    public final int changed;

    public SliderLambda(androidx.compose.ui.Modifier modifier, boolean z, float f, int i) {
        this.composer = modifier;
        this.flag = z;
        this.size = f;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the stored mask before updateChangedFlags, so 8 goes in as 9; the
        // incoming int is only unboxed.
        int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean z = this.flag;
        float f = this.size;
        UiHelpers.CheckIcon(this.composer, z, f, composer, iChangedBits);
        return Unit.INSTANCE;
    }
}
