/*
 * Replays one of the three non-content cover overlays for given course card props, passing the
 * changed mask with its low bit set.
 */
package app.composables;

import app.common.CommonUtils;
import kotlin.Unit;

public final class StateLambda implements kotlin.jvm.functions.Function2 {
    // Selects which cover state composable this lambda invokes.
    public final int kind;
    public final SmallCourseCardProps props;
    public final int changed;

    public StateLambda(SmallCourseCardProps smallCourseCardProps, int changed, int kind) {
        this.kind = kind;
        this.props = smallCourseCardProps;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument above is unboxed only to check its type; its value is ignored.
        int i = this.kind;
        int i2 = this.changed;
        SmallCourseCardProps smallCourseCardProps = this.props;
        // Kinds are numbered 0 placeholder, 1 empty and anything else error. This is not the
        // CoverState ordinal order, where 2 is error and 3 is empty, so an ordinal cannot be
        // passed in as kind.
        switch (i) {
            case 0:
                CommonUtils.showCoverPlaceholder(smallCourseCardProps, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                CommonUtils.showCoverEmpty(smallCourseCardProps, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 shows the error overlay.
            default:
                CommonUtils.showCoverError(smallCourseCardProps, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
