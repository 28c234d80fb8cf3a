/*
 * Replays a DrawCourseCard call with captured arguments. invoke passes the modifier, the stats
 * entity, two int values, four actions and the composer it receives to
 * ComposeUtilsKt.DrawCourseCard. The index field selects among three branches that make the
 * identical call, so its value does not change the result.
 */
package app.classroom;

import app.compose.util.ComposeUtilsKt;
import app.db.entity.ZenteNiaStatsExtEntity;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final androidx.compose.ui.Modifier modifier;
    public final ZenteNiaStatsExtEntity item;
    public final int flags;
    public final int extraFlags;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    /**
     * changed is the Compose changed mask for the replayed call. flags and extraFlags are plain
     * arguments of DrawCourseCard and never go through updateChangedFlags.
     */
    public final int changed;

    /**
     * index is the last constructor parameter yet is stored first; its only use is picking a
     * branch in invoke.
     */
    public ScreenLambda(androidx.compose.ui.Modifier modifier, ZenteNiaStatsExtEntity item, int flags, int extraFlags, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, int changed, int index) {
        this.index = index;
        this.modifier = modifier;
        this.item = item;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                // Only changed gets its lowest bit set before updateChangedFlags; for example,
                // changed 4 becomes 5 before normalizing. The second argument is cast to Integer
                // purely as a type check.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                kotlin.jvm.functions.Function0 fn4 = onFirst;
                kotlin.jvm.functions.Function0 fn5 = onSecond;
                // The arguments keep the constructor order, except index, which is not forwarded.
                ComposeUtilsKt.DrawCourseCard(modifier, item, flags, extraFlags, onClick, onLongClick, fn4, fn5, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                kotlin.jvm.functions.Function0 fn4 = onFirst;
                kotlin.jvm.functions.Function0 fn5 = onSecond;
                ComposeUtilsKt.DrawCourseCard(modifier, item, flags, extraFlags, onClick, onLongClick, fn4, fn5, composer2, changedBits2);
                return kotlin.Unit.INSTANCE;
            }
            // Any index other than 0 or 1, including negative values, takes this branch, which
            // matches the other two.
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                int changedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                kotlin.jvm.functions.Function0 fn4 = onFirst;
                kotlin.jvm.functions.Function0 fn5 = onSecond;
                ComposeUtilsKt.DrawCourseCard(modifier, item, flags, extraFlags, onClick, onLongClick, fn4, fn5, composer3, changedBits3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
