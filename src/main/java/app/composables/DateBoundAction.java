/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer. The constructor taking two Strings and a Date sets kind 1, which leads to
 * DbUtil.showDate. The constructor taking a VideoDao, a Function1 and a CourseSummary sets kind 0,
 * which leads to SupportUtils.record. The shared Object fields first, second and date hold
 * different types for each kind, so the casts in invoke succeed only when the instance came from
 * the matching constructor.
 */
package app.composables;

import app.compose.util2.DbUtil;
import app.support.SupportUtils;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateBoundAction implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object date;
    public final boolean flag;
    public final int key;
    /**
     * Reaches the target unchanged as its last argument, while key is the value rewritten before
     * the call.
     */
    public final int changed;

    /**
     * Sets kind 1 and puts the two Strings in first and second and the Date in date, the order in
     * which the default branch casts them back.
     */
    public DateBoundAction(androidx.compose.ui.Modifier modifier, String param2, String param3, Date param4, boolean param5, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = param2;
        this.second = param3;
        this.date = param4;
        this.flag = param5;
        this.key = i;
        this.changed = i2;
    }

    /**
     * Sets kind 0. first is a VideoDao, second an kotlin.jvm.functions.Function1 and date a CourseSummary. Swapping these
     * arguments would make the casts in case 0 throw ClassCastException.
     */
    public DateBoundAction(androidx.compose.ui.Modifier modifier, boolean param2, VideoDao param3, kotlin.jvm.functions.Function1 param4, CourseSummary param5, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.flag = param2;
        this.first = param3;
        this.second = param4;
        this.date = param5;
        this.key = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Only kind 0 has its own branch; kind 1, the only other value either constructor sets,
        // falls to default.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // Both branches set the low bit of key before passing it through updateChangedFlags. The
                // second invoke argument is never read.
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                SupportUtils.record(
                        modifier,
                        flag,
                        (VideoDao) first,
                        (kotlin.jvm.functions.Function1) second,
                        (CourseSummary) date,
                        s,
                        i3,
                        changed
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                DbUtil.showDate(
                        modifier,
                        (String) first,
                        (String) second,
                        (Date) date,
                        flag,
                        s,
                        i3,
                        changed
                );
                return Unit.INSTANCE;
            }
        }
    }
}
