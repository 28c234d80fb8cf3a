/*
 * Draws a course cover as a Compose content lambda. It builds a tagged modifier, draws the course
 * image card from the props, then adds one overlay chosen by the CoverState. Each overlay branch
 * sits in its own replace group with a fixed key, so Compose keeps branch state apart when the
 * cover state changes. The stored content lambda is used only when the state selects the content
 * overlay.
 */
package app.composables;

import app.common.CommonUtils;
import app.course.ui.CourseUiHelpers;
import exceptions.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverImageLambda implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final SmallCourseCardProps props;
    public final CoverState coverState;
    public final Function2 content;

    public CoverImageLambda(float f, SmallCourseCardProps smallCourseCardProps, CoverState coverState, Function2 function2) {
        this.width = f;
        this.props = smallCourseCardProps;
        this.coverState = coverState;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the two low bits of the changed mask decide skipping. For example, a mask of 6
        // gives 2, which skips only if the composer is currently skipping.
        int intValue = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        // Nothing changed and the composer can skip this group.
        if (intValue == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return unit;
            }
        }
        // Built inside out: the tag "group_cover" is applied to Modifier.Companion first, then
        // width, then the constant 1.6666666f, so every cover from this lambda shares that
        // constant.
        androidx.compose.ui.Modifier d = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.n(androidx.compose.ui.layout.a_2.c(androidx.compose.ui.Modifier.Companion, "group_cover"), this.width), 1.6666666f);
        SmallCourseCardProps smallCourseCardProps = this.props;
        // The image card is always composed before the state overlay, whatever the state.
        CourseUiHelpers.CourseImageCard(d, smallCourseCardProps.coverImage, 240, smallCourseCardProps.title, smallCourseCardProps.status, composer, 384, 0);
        CoverState coverState = this.coverState;
        // Dispatch is by ordinal, so the branches depend on CoverState declaration order: 0
        // placeholder, 1 content, 2 error, 3 empty. Reordering the enum constants would swap the
        // overlays.
        int ordinal = coverState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Reached only for an ordinal above 3. It opens and closes an empty group,
                        // then throws Failure(0).
                        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                        impl.startReplaceGroup(1999216265);
                        impl.endReplaceGroup();
                        throw new Failure(0);
                    }
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1846636497);
                    CommonUtils.showCoverEmpty(smallCourseCardProps, impl, 0);
                    impl.endReplaceGroup();
                } else {
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1846532988);
                    CommonUtils.showCoverError(smallCourseCardProps, impl, 0);
                    impl.endReplaceGroup();
                }
            } else {
                androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                impl.startReplaceGroup(1846329938);
                // The only branch that uses the stored content lambda.
                CommonUtils.showCoverWithContent(smallCourseCardProps, this.content, impl, 0);
                impl.endReplaceGroup();
            }
        } else {
            androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
            impl.startReplaceGroup(1846211921);
            CommonUtils.showCoverPlaceholder(smallCourseCardProps, impl, 0);
            impl.endReplaceGroup();
        }
        return unit;
    }
}
