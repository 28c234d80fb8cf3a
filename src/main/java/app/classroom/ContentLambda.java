/*
 * Replays one of two composables with captured arguments. Index 0 calls a_2.g with a count, a
 * label, an enabled flag and two actions. Index 1 calls CourseUiHelpers.CourseImageItem with a
 * modifier, the flag, a featured course, the count and a one-argument callback. The text, onClick
 * and callback fields are typed Object so both constructors can share them, and invoke casts them
 * back per index.
 */
package app.classroom;

import app.compose.FeaturedCourse;
import app.course.ui.CourseUiHelpers;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int count;
    public final Object text;
    public final boolean enabled;
    public final Object onClick;
    public final Object callback;
    public final int flags;

    /**
     * Sets index to 0, so invoke casts the fields back to a String and two kotlin.jvm.functions.Function0 actions.
     */
    public ContentLambda(int count, String text, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 callback, int flags) {
        this.index = 0;
        this.count = count;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Sets index to 1: text holds a Modifier, onClick a FeaturedCourse and callback a
     * kotlin.jvm.functions.Function1, which the default branch casts back.
     */
    public ContentLambda(androidx.compose.ui.Modifier text, boolean enabled, FeaturedCourse onClick, int count, kotlin.jvm.functions.Function1 callback, int flags) {
        this.index = 1;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.count = count;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                // Both branches set the lowest bit of flags before updateChangedFlags, and cast
                // the second argument only to check that it is an Integer.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                String label = (String) text;
                kotlin.jvm.functions.Function0 action1 = (kotlin.jvm.functions.Function0) onClick;
                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) callback;

                android.support.v4.media.a_2.g(count, label, enabled, action1, action2, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
            // Any index other than 0 lands here, but the two constructors only ever set 0 or 1, so
            // in practice this is the index-1 path.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                int count = this.count;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.callback;

                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.text;
                FeaturedCourse course = (FeaturedCourse) this.onClick;

                CourseUiHelpers.CourseImageItem(modifier, enabled, course, count, callback, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
