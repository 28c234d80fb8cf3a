/*
 * A Compose restart lambda that redraws one of two UiHelpers boxes from captured arguments.
 * Variant 0 calls SizedBox and any other variant calls CompactSizedBox, both with the same
 * modifier, three floats, int, callback and the replayed changed mask.
 */
package app.classroom;

import app.ui3.UiHelpers;

public final class ComposeRenderer
implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the function at invoke time; it is fixed for the instance's life.
     */
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final float first;
    public final float second;
    public final float third;
    /**
     * Passed through unchanged as the int argument after the three floats.
     */
    public final int value;
    public final kotlin.jvm.functions.Function0 callback;
    public final int changed;

    public ComposeRenderer(androidx.compose.ui.Modifier modifier, float f, float f10, float f11, int n2, kotlin.jvm.functions.Function0 function0, int n10, int n11) {
        this.variant = n11;
        this.modifier = modifier;
        this.first = f;
        this.second = f10;
        this.third = f11;
        this.value = n2;
        this.callback = function0;
        this.changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Integer)object2).intValue();
                // Forces bit 0 on the saved mask before updateChangedFlags. Example: changed 4
                // becomes 5.
                int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.SizedBox(this.modifier, this.first, this.second, this.third, this.value, this.callback, composer, n2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Integer)object2).intValue();
                int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same arguments and flag handling as variant 0; only the called function differs.
                UiHelpers.CompactSizedBox(this.modifier, this.first, this.second, this.third, this.value, this.callback, composer, n2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
