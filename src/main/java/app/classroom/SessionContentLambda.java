/*
 * Replays one of two composables with captured arguments. Instances built for CourseBody get index
 * 0 and pass a ClassroomViewModel with seven function arguments to ComposeUtilsKt.CourseBody.
 * Instances built for ReviewSection get index 1 and pass course details, an item list, a label and
 * five observer or lambda values to CourseUiHelpers.ReviewSection. The fields are typed loosely so
 * both constructors can share them, and each branch of invoke casts them back to the types its
 * constructor stored.
 */
package app.classroom;

import app.compose.util.ComposeUtilsKt;
import app.course.ui.CourseUiHelpers;
import app.weldelio.WeldeLioLambda;
import app.weldelio.WeldeLioObserver;
import course2.CourseDetail;
import java.util.List;

public final class SessionContentLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    /**
     * In mode 0, session, items and label hold a ClassroomViewModel and two
     * kotlin.jvm.functions.Function1 values. In mode 1 they hold a CourseDetail, a List and a
     * String.
     */
    public final Object session;
    public final Object items;
    public final Object label;
    public final kotlin.jvm.functions.Function1 first;
    public final Yc.e_2 second;
    public final Yc.e_2 third;
    public final kotlin.jvm.functions.Function1 fallback;
    public final Yc.e_2 nextHandler;

    /**
     * Sets index to 0 for CourseBody. nextHandler is an kotlin.jvm.functions.Function2 here, unlike the other function
     * fields, which are kotlin.jvm.functions.Function1.
     */
    public SessionContentLambda(androidx.compose.ui.Modifier modifier, ClassroomViewModel session, kotlin.jvm.functions.Function1 items, kotlin.jvm.functions.Function1 label, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function2 nextHandler, kotlin.jvm.functions.Function1 fallback, int flags) {
        this.index = 0;
        this.modifier = modifier;
        this.session = session;
        this.items = items;
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
        this.nextHandler = nextHandler;
        this.fallback = fallback;
        this.flags = flags;

    }

    /**
     * Sets index to 1 for ReviewSection. The observer and lambda types are stored in fields typed
     * kotlin.jvm.functions.Function1 and Yc.e_2, so invoke must cast them back.
     */
    public SessionContentLambda(CourseDetail session, List items, String label, WeldeLioObserver first, WeldeLioLambda second, androidx.compose.ui.Modifier modifier, WeldeLioLambda third, WeldeLioObserver fallback, WeldeLioObserver nextHandler, int flags) {
        this.index = 1;
        this.session = session;
        this.items = items;
        this.label = label;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fallback = fallback;
        this.nextHandler = nextHandler;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches set the lowest bit of flags before updateChangedFlags, and cast
                // the second argument to Integer only as a check.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // Each cast here matches what the index-0 constructor stored; reading these fields
                // with the mode-1 types would throw ClassCastException.
                kotlin.jvm.functions.Function2 nextHandler = (kotlin.jvm.functions.Function2) this.nextHandler;
                kotlin.jvm.functions.Function1 fallback = this.fallback;
                kotlin.jvm.functions.Function1 first = this.first;
                kotlin.jvm.functions.Function1 second = (kotlin.jvm.functions.Function1) this.second;
                kotlin.jvm.functions.Function1 third = (kotlin.jvm.functions.Function1) this.third;

                // CourseBody gets the fields in the index-0 constructor's order, with nextHandler
                // passed before fallback as in that constructor.
                ComposeUtilsKt.CourseBody(
                        modifier,
                        (ClassroomViewModel) session,
                        (kotlin.jvm.functions.Function1) items,
                        (kotlin.jvm.functions.Function1) label,
                        first,
                        second,
                        third,
                        nextHandler,
                        fallback,
                        composer,
                        changedBits);

                return kotlin.Unit.INSTANCE;
            }
            // Any index other than 0 lands here; the constructors set only 0 or 1.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                WeldeLioObserver fallback = (WeldeLioObserver) this.fallback;
                WeldeLioObserver nextHandler = (WeldeLioObserver) this.nextHandler;

                // ReviewSection takes modifier sixth, between second and third, while CourseBody
                // takes it first. This call keeps the argument order of the index-1 constructor,
                // apart from flags.
                CourseUiHelpers.ReviewSection(
                        (CourseDetail) session,
                        (List) items,
                        (String) label,
                        (WeldeLioObserver) this.first,
                        (WeldeLioLambda) this.second,
                        modifier,
                        (WeldeLioLambda) this.third,
                        fallback,
                        nextHandler,
                        composer,
                        changedBits);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
