/*
 * Binds one value and a flags int to one of seven single-value composable calls and runs the call
 * when invoked with a Composer. kind picks the call and the cast applied to value: 0 casts to
 * BigDecimal for SupportUtils.PriceText, 1 to BasicCourseImpl, 2 to Creator, 3 to Chapter, 4 to
 * CourseDetail, 5 to StatusLabelItem, and any other kind to String for
 * CourseUiHelpers.CaptionText. Each target takes only the value, the Composer and the flags value
 * built from changed.
 */
package app.composables;

import app.zentenia.ZenteNiaComposablesKt;
import app.course.ui.CourseUiHelpers;
import app.navigation.StatusLabelItem;
import app.support.SupportUtils;
import course.BasicCourseImpl;
import course2.Chapter;
import course2.CourseDetail;
import course2.Creator;
import coursecontent.CourseContentKt;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pricing.PriceMapUtils;

public final class SwitchAction implements Function2 {
    public final int kind;
    public final Object value;
    public final int changed;

    /**
     * The second argument is changed and the third is kind; a kind that does not match the value's
     * type fails at the cast in invoke with ClassCastException.
     */
    public SwitchAction(Object param1, int i, int i2) {
        this.kind = i2;
        this.value = param1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // Every branch sets the low bit of changed before updateChangedFlags and ignores b.
                int i3 = changed | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                Object value = this.value;
                SupportUtils.PriceText((BigDecimal) value, s, i3);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = changed | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                Object value = this.value;
                ZenteNiaComposablesKt.CourseProgressBar((BasicCourseImpl) value, s, i3);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = changed | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                // From this branch on, the field is cast directly without a local copy; the value
                // passed is the same either way.
                PriceMapUtils.showCreator((Creator) value, s, i3);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = changed | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                CourseContentKt.showChapter((Chapter) value, s, i3);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = changed | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                SupportUtils.ShowRequirementsContent((CourseDetail) value, s, i3);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = changed | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                android.support.v4.media.a_2.t((StatusLabelItem) value, s, i3);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = changed | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                // Reached for kind 6 or for any value outside 0 to 5, for example -1.
                CourseUiHelpers.CaptionText((String) value, s, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
