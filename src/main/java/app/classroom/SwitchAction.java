/*
 * Replays one of three composables that each take a modifier, a boolean, a finish callback and the
 * changed mask. Tag 0 calls AnimatedFade, tag 1 calls ViewReviewButton and any other tag calls
 * a_2.h. Each is called with the mask and the composer first, then the callback, the modifier and
 * the boolean.
 */
package app.classroom;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.course.ui.CourseUiHelpers;
import app.notes.ui.NoteUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchAction implements Function2 {
    public final int switching_field;
    public final Modifier $this_AnimatedFade;
    public final boolean $cameFromBack;
    public final Function0 $onFinishAnimation;
    public final int $changed;

    /**
     * The tag is the last argument and the changed mask the one before it. Both are ints, so
     * swapping them still compiles but selects the wrong branch.
     */
    public SwitchAction(Modifier modifier, boolean z, Function0 function0, int i10, int i11) {
        this.switching_field = i11;
        this.$this_AnimatedFade = modifier;
        this.$cameFromBack = z;
        this.$onFinishAnimation = function0;
        this.$changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.switching_field;
        int i11 = this.$changed;
        boolean z = this.$cameFromBack;
        Modifier modifier = this.$this_AnimatedFade;
        Function0 function0 = this.$onFinishAnimation;
        switch (i10) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of $changed is forced on before it reaches updateChangedFlags. For example, a
                // $changed of 4 is passed as 5.
                int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i11 | 1);
                NoteUiUtils.AnimatedFade(iChangedBits, composer, function0, modifier, z);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i11 | 1);
                CourseUiHelpers.ViewReviewButton(iChangedBits2, composer2, function0, modifier, z);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i11 | 1);
                // Any tag other than 0 or 1, negatives included, lands here.
                android.support.v4.media.a_2.h(iChangedBits3, composer3, function0, modifier, z);
                return Unit.INSTANCE;
        }
    }
}
