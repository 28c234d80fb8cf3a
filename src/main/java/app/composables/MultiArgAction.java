/*
 * Packs up to five arguments for one of fifteen composable calls and runs that call when invoked
 * with a Composer. Three constructors fill the same five Object slots: a general one that takes
 * kind directly, one that fixes kind 4 for renderCommentItem, and one that fixes kind 14 for the
 * default branch. In invoke, kind selects a branch whose casts give each slot its meaning, so
 * first is a modifier for kind 0 but a LoginViewModel for kind 9. Only key is transformed; every
 * other stored value is forwarded as it is.
 */
package app.composables;

import app.auth.signup.LoginViewModel;
import app.analytics2.AnalyticsTracker;
import app.comment.CourseViewModel;
import app.comment.QuestionBeforeBuyFragmentArgs;
import app.compose.util.ComposeUtilsKt;
import app.compose.util2.AppHelpers;
import app.course.ui.CourseUiHelpers;
import app.explore.BaseExploreViewModel;
import app.interests.InterestingCoursesKt;
import app.belvalia.InterestingCoursesState;
import app.navigation3.UrlOpener;
import app.notes.ui.NoteUiUtils;
import app.search.ui.SearchComponentsKt;
import app.ui.screens.ScreenKt;
import app.wallet.ui.WalletViewModel;
import comments.CommentItemRenderer;
import dialogs.DialogComposables;
import dialogs.DialogState;
import handlers.ClickHandler;
import memberui.MemberInfo;
import androidx.fragment.app.Fragment;
import android.net.Uri;
import course2.Lecture;
import course2.StatusBase;
import intercom.IntercomWrapper;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiArgAction implements Function2 {
    /**
     * Set once in a constructor and never changed; values 0 to 13 have their own branches, and any
     * other value, including the 14 set below, takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int key;
    /**
     * The fifth slot; in every branch it is the last argument before the Composer.
     */
    public final Object value;

    /**
     * Arguments one to five go to first, second, third, fourth and value in that order, the sixth
     * becomes key and the seventh kind. The caller must pair kind with objects of the types that
     * branch casts to, or invoke throws ClassCastException.
     */
    public MultiArgAction(Object param1, Object param2, Object param3, Object param4, Object param5, int i, int i2) {
        this.kind = i2;
        this.first = param1;
        this.second = param2;
        this.third = param3;
        this.fourth = param4;
        this.value = param5;
        this.key = i;
    }

    /**
     * Always kind 4. The String goes to second and the androidx.compose.ui.Modifier to first, because renderCommentItem
     * takes the String before the modifier.
     */
    public MultiArgAction(String str, androidx.compose.ui.Modifier modifier, Function2 function2, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 4;
        this.second = str;
        this.first = modifier;
        this.third = function2;
        this.fourth = function1;
        this.value = function0;
        this.key = i;
    }

    /**
     * Sets kind 14 and stores the BigDecimal in third, the modifier in first, the ClickHandler in
     * second, the UrlOpener in fourth and the AnalyticsTracker in value. The default branch casts
     * them back in those slots and reorders them so the BigDecimal is passed first.
     */
    public MultiArgAction(BigDecimal bigDecimal, androidx.compose.ui.Modifier modifier, ClickHandler clickHandler, UrlOpener urlOpener, AnalyticsTracker analyticsTracker, int i) {
        this.kind = 14;
        this.third = bigDecimal;
        this.first = modifier;
        this.second = clickHandler;
        this.fourth = urlOpener;
        this.value = analyticsTracker;
        this.key = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Each branch casts the fields to its target's parameter types and passes the flags value
        // built from key as the final argument, after the Composer.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // Every branch sets the low bit of key and passes the result through updateChangedFlags as
                // the final argument. The second invoke argument is never read.
                int i4 = key | 1;
                // For key 0 the target gets updateChangedFlags(1); for key 1 the OR leaves the
                // value at 1, so both keys give the same result.
                i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i4);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 0 needs a modifier, a StatusBase, and BigDecimals in third, fourth and
                // value.
                CourseUiHelpers.PriceRow(
                        (androidx.compose.ui.Modifier) first,
                        (StatusBase) second,
                        (BigDecimal) third,
                        (BigDecimal) fourth,
                        (BigDecimal) value,
                        s,
                        i4
                );
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 1 needs a modifier, a List, a String and two Function1 values.
                io.sentry.config.a_2.f(
                        (androidx.compose.ui.Modifier) first,
                        (List) second,
                        (String) third,
                        (kotlin.jvm.functions.Function1) fourth,
                        (kotlin.jvm.functions.Function1) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object value = this.value;
                Object fourth = this.fourth;
                Object third = this.third;
                // Kind 2 needs first, third and fourth to be kotlin.jvm.functions.Function0, second an kotlin.jvm.functions.Function1 and value a
                // DialogState.
                DialogComposables.ActionDialog(
                        (kotlin.jvm.functions.Function0) first,
                        (kotlin.jvm.functions.Function1) second,
                        (kotlin.jvm.functions.Function0) third,
                        (kotlin.jvm.functions.Function0) fourth,
                        (DialogState) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 3 needs a modifier, a Lecture, a Function1, a Function2 and another
                // Function1, in that slot order.
                ComposeUtilsKt.ModuleItemRow(
                        (androidx.compose.ui.Modifier) first,
                        (Lecture) second,
                        (kotlin.jvm.functions.Function1) third,
                        (Function2) fourth,
                        (kotlin.jvm.functions.Function1) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // The order mirrors the kind-4 constructor, which put the String in second and the
                // modifier in first.
                CommentItemRenderer.renderCommentItem(
                        (String) second,
                        (androidx.compose.ui.Modifier) first,
                        (Function2) third,
                        (kotlin.jvm.functions.Function1) fourth,
                        (kotlin.jvm.functions.Function0) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 5 needs a modifier, an InterestingCoursesState, a Function0 and two
                // Function1 values.
                InterestingCoursesKt.InterestingCourses(
                        (androidx.compose.ui.Modifier) first,
                        (InterestingCoursesState) second,
                        (kotlin.jvm.functions.Function0) third,
                        (kotlin.jvm.functions.Function1) fourth,
                        (kotlin.jvm.functions.Function1) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 6 expects a Fragment in first instead of an androidx.compose.ui.Modifier, and a Function2 in
                // value.
                NoteUiUtils.FragmentTitledScreen(
                        (Fragment) first,
                        (BaseExploreViewModel) second,
                        (String) third,
                        (kotlin.jvm.functions.Function1) fourth,
                        (Function2) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 7 expects a String in first rather than a modifier, then a List, a
                // Function1, a Function0 and a Function2.
                NoteUiUtils.NoteList(
                        (String) first,
                        (List) second,
                        (kotlin.jvm.functions.Function1) third,
                        (kotlin.jvm.functions.Function0) fourth,
                        (Function2) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 8 needs a modifier, a MemberInfo, a Uri, a String and a Function0.
                ScreenKt.userAvatarImage(
                        (androidx.compose.ui.Modifier) first,
                        (MemberInfo) second,
                        (Uri) third,
                        (String) fourth,
                        (kotlin.jvm.functions.Function0) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 9 expects a LoginViewModel in first, followed by three kotlin.jvm.functions.Function0 values and an
                // kotlin.jvm.functions.Function1.
                ScreenKt.profileScreen(
                        (LoginViewModel) first,
                        (kotlin.jvm.functions.Function0) second,
                        (kotlin.jvm.functions.Function0) third,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function1) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object value = this.value;
                Object fourth = this.fourth;
                Object third = this.third;
                // Kind 10 needs a LoginViewModel, a CourseViewModel, a ClickHandler,
                // QuestionBeforeBuyFragmentArgs and an AnalyticsTracker, with the Composer sixth
                // as in every other branch.
                AppHelpers.showCourseScreen(
                        (LoginViewModel) first,
                        (CourseViewModel) second,
                        (ClickHandler) third,
                        (QuestionBeforeBuyFragmentArgs) fourth,
                        (AnalyticsTracker) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // second is passed without a cast, so any object stored there reaches
                // CouponSection. fourth must be an kotlin.jvm.functions.Function3.
                CourseUiHelpers.CouponSection(
                        (String) first,
                        second,
                        (List) third,
                        (kotlin.jvm.functions.Function3) fourth,
                        (kotlin.jvm.functions.Function1) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i2 = key | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // first must be an androidx.paging.compose.LazyPagingItems and second a Map.
                SearchComponentsKt.PagedCourseGrid(
                        (androidx.paging.compose.LazyPagingItems) first,
                        (Map) second,
                        (kotlin.jvm.functions.Function1) third,
                        (Function2) fourth,
                        (kotlin.jvm.functions.Function1) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i4 = key | 1;
                i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i4);
                // All five fields are copied to locals before the call; the casts read these
                // locals, which hold the same values as the fields.
                Object value = this.value;
                Object fourth = this.fourth;
                Object third = this.third;
                Object second = this.second;
                Object first = this.first;
                // Kind 13 passes the five slots in stored order as WalletViewModel, ClickHandler,
                // UrlOpener, IntercomWrapper and AnalyticsTracker.
                com.facebook.login.r_2.o(
                        (WalletViewModel) first,
                        (ClickHandler) second,
                        (UrlOpener) third,
                        (IntercomWrapper) fourth,
                        (AnalyticsTracker) value,
                        s,
                        i4
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i4 = key | 1;
                i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i4);
                Object fourth = this.fourth;
                Object value = this.value;
                // The BigDecimal from third is passed first, ahead of first and second, matching
                // the kind-14 constructor. An instance built by the general constructor with any
                // kind outside 0 to 13 must therefore also hold a BigDecimal in third.
                com.facebook.login.r_2.d(
                        (BigDecimal) third,
                        (androidx.compose.ui.Modifier) first,
                        (ClickHandler) second,
                        (UrlOpener) fourth,
                        (AnalyticsTracker) value,
                        s,
                        i4
                );
                return Unit.INSTANCE;
            }
        }
    }
}
