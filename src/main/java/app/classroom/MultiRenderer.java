/*
 * A Compose restart lambda that redraws one of three items, chosen by variant. Variant 0 draws a
 * LectureSummary via UiHelpers.LectureSummaryItem, 1 a CourseDetail via DbUtil.CourseDetailItem,
 * and any other value a comment item via CommentItemRenderer.render. Each constructor fixes both
 * the variant and the type stored in content, which invoke casts back, so the two must agree.
 */
package app.classroom;

import app.comment.CommentItemRenderer;
import app.compose.util2.DbUtil;
import app.ui3.UiHelpers;
import course2.CourseDetail;

public final class MultiRenderer
implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * For variants 0 and 1 this is the changed mask; for variant 2 it is an int passed through to
     * render.
     */
    public final int firstInt;
    public final Object content;
    /**
     * For variants 0 and 1 this is the extra int passed last; for variant 2 it is the changed
     * mask.
     */
    public final int secondInt;

    /**
     * Always sets variant 2, with content holding the composable lambda that the default branch
     * casts back.
     */
    public MultiRenderer(int n2, int n10, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.ui.Modifier modifier) {
        this.variant = 2;
        this.modifier = modifier;
        this.firstInt = n2;
        this.content = composableLambda;
        this.secondInt = n10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int i10;
        switch (variant) {
            case 0:
                // Example: firstInt 6 becomes 7 before updateChangedFlags, because bit 0 is forced
                // on.
                i10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                UiHelpers.LectureSummaryItem(this.modifier, (LectureSummary) this.content, composer, i10, this.secondInt);
                return kotlin.Unit.INSTANCE;
            case 1:
                i10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                DbUtil.CourseDetailItem((CourseDetail) this.content, this.modifier, composer, i10, this.secondInt);
                return kotlin.Unit.INSTANCE;
            default:
                // Here secondInt supplies the mask and firstInt is passed as a plain argument, the
                // reverse of the other two branches.
                i10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                CommentItemRenderer.render(this.modifier, this.firstInt, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content, composer, i10);
                return kotlin.Unit.INSTANCE;
        }
    }

    public MultiRenderer(androidx.compose.ui.Modifier modifier, LectureSummary lectureSummary, int n2, int n10) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = lectureSummary;
        this.firstInt = n2;
        this.secondInt = n10;
    }

    public MultiRenderer(CourseDetail courseDetail, androidx.compose.ui.Modifier modifier, int n2, int n10) {
        this.variant = 1;
        this.content = courseDetail;
        this.modifier = modifier;
        this.firstInt = n2;
        this.secondInt = n10;
    }
}
