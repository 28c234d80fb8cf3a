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

/**
 * Holds five arguments and replays one of fifteen calls chosen by kind. Each branch casts first,
 * second, third, fourth and value to its own types, so the stored objects must match the branch
 * their kind selects or invoke throws ClassCastException. Any kind of 14 or more falls through to
 * the default branch.
 */
public final class MultiArgAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int key;
    public final Object value;

    /**
     * In this general form the sixth argument is key and the seventh is kind. The fifth argument
     * is stored in value.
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
     * Always kind 4. The String goes to second and the r0.q_2 to first, because renderCommentItem
     * takes the String before the modifier.
     */
    public MultiArgAction(String str, r0.q_2 modifier, Function2 function2, ld.k function1, ld.a_2 function0, int i) {
        this.kind = 4;
        this.second = str;
        this.first = modifier;
        this.third = function2;
        this.fourth = function1;
        this.value = function0;
        this.key = i;
    }

    /**
     * Always kind 14, which lands in the default branch. The BigDecimal is stored in third and
     * passed first to com.facebook.login.r_2.d, with the modifier from first passed second.
     */
    public MultiArgAction(BigDecimal bigDecimal, r0.q_2 modifier, ClickHandler clickHandler, UrlOpener urlOpener, AnalyticsTracker analyticsTracker, int i) {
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
        switch (this.kind) {
            case 0: {
                e0.m_2 s = (e0.m_2) a;
                // Every branch sets the low bit of key and passes the result through e0.d_2.a0 as
                // the final argument. The second invoke argument is never read.
                int i4 = key | 1;
                i4 = e0.d_2.a0(i4);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 0 needs third, fourth and value all to be BigDecimal, passed to PriceRow in
                // that order after the StatusBase.
                CourseUiHelpers.PriceRow(
                        (r0.q_2) first,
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
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                io.sentry.config.a_2.f(
                        (r0.q_2) first,
                        (List) second,
                        (String) third,
                        (ld.k) fourth,
                        (ld.k) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 2: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object value = this.value;
                Object fourth = this.fourth;
                Object third = this.third;
                // Kind 2 needs first, third and fourth to be ld.a_2, second an ld.k and value a
                // DialogState.
                DialogComposables.ActionDialog(
                        (ld.a_2) first,
                        (ld.k) second,
                        (ld.a_2) third,
                        (ld.a_2) fourth,
                        (DialogState) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 3: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                ComposeUtilsKt.ModuleItemRow(
                        (r0.q_2) first,
                        (Lecture) second,
                        (ld.k) third,
                        (Function2) fourth,
                        (ld.k) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 4: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                CommentItemRenderer.renderCommentItem(
                        (String) second,
                        (r0.q_2) first,
                        (Function2) third,
                        (ld.k) fourth,
                        (ld.a_2) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 5: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                InterestingCoursesKt.InterestingCourses(
                        (r0.q_2) first,
                        (InterestingCoursesState) second,
                        (ld.a_2) third,
                        (ld.k) fourth,
                        (ld.k) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 6: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 6 expects a Fragment in first instead of an r0.q_2, and a Function2 in
                // value.
                NoteUiUtils.FragmentTitledScreen(
                        (Fragment) first,
                        (BaseExploreViewModel) second,
                        (String) third,
                        (ld.k) fourth,
                        (Function2) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 7: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 7 starts with a String, not a modifier, and expects a Function2 in value.
                NoteUiUtils.NoteList(
                        (String) first,
                        (List) second,
                        (ld.k) third,
                        (ld.a_2) fourth,
                        (Function2) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 8: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                ScreenKt.userAvatarImage(
                        (r0.q_2) first,
                        (MemberInfo) second,
                        (Uri) third,
                        (String) fourth,
                        (ld.a_2) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 9: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // Kind 9 expects a LoginViewModel in first, followed by three ld.a_2 values and an
                // ld.k.
                ScreenKt.profileScreen(
                        (LoginViewModel) first,
                        (ld.a_2) second,
                        (ld.a_2) third,
                        (ld.a_2) fourth,
                        (ld.k) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 10: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object value = this.value;
                Object fourth = this.fourth;
                Object third = this.third;
                // Kind 10 expects first to be a LoginViewModel and fourth to be
                // QuestionBeforeBuyFragmentArgs.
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
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // second is passed without a cast, so any object stored there reaches
                // CouponSection. fourth must be an ld.o_2.
                CourseUiHelpers.CouponSection(
                        (String) first,
                        second,
                        (List) third,
                        (ld.o_2) fourth,
                        (ld.k) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 12: {
                e0.m_2 s = (e0.m_2) a;
                int i2 = key | 1;
                i2 = e0.d_2.a0(i2);
                Object fourth = this.fourth;
                Object value = this.value;
                // first must be an androidx.paging.compose.c_2 and second a Map.
                SearchComponentsKt.PagedCourseGrid(
                        (androidx.paging.compose.c_2) first,
                        (Map) second,
                        (ld.k) third,
                        (Function2) fourth,
                        (ld.k) value,
                        s,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 13: {
                e0.m_2 s = (e0.m_2) a;
                int i4 = key | 1;
                i4 = e0.d_2.a0(i4);
                Object value = this.value;
                Object fourth = this.fourth;
                Object third = this.third;
                Object second = this.second;
                Object first = this.first;
                // Kind 13 uses the same three trailing types as the default branch, but takes a
                // WalletViewModel in first and an IntercomWrapper in fourth.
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
                e0.m_2 s = (e0.m_2) a;
                int i4 = key | 1;
                i4 = e0.d_2.a0(i4);
                Object fourth = this.fourth;
                Object value = this.value;
                // third is passed before first, matching the field layout set by the kind-14
                // constructor.
                com.facebook.login.r_2.d(
                        (BigDecimal) third,
                        (r0.q_2) first,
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
