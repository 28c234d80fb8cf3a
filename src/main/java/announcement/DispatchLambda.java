/*
 * Holds up to four captured arguments plus a flags word and, when invoked with a Composer and an
 * Integer, calls one of sixteen Compose functions chosen by selector. It casts each captured
 * argument to the type that function expects. Each branch derives a fresh changed value from the
 * stored flags with bit 0 forced on through updateChangedFlags, and passes it along with the
 * Composer. The general constructor lets the caller pick any selector, while five typed
 * constructors fix selectors 1, 10, 11, 14 and 15 and fill the slots those branches read. Slots
 * hold different types from branch to branch, so a selector that does not match how the slots were
 * filled fails with ClassCastException only when invoke runs.
 */
package announcement;

import kotlin.Unit;
import app.classroom.FlowHolderViewModel;
import common.ComposeUtils;
import app.comment.CommentDetailFragmentArgs;
import app.comment.CommentViewModel;
import app.analytics2.AnalyticsTracker;
import app.compose.util.ComposeUtilsKt;
import app.compose.util2.DbUtil;
import app.belvalia.InterestingCoursesState;
import app.navigation3.UrlOpener;
import app.notes.ui.NoteUiUtils;
import app.search.ui.SearchComponentsKt;
import app.util.compose.AppHelpers;
import course2.Category2;
import course2.Lecture;
import interaction.ClickHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import intercom.IntercomManager;
import content.CourseContentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import login.BindAccountViewModel;
import androidx.compose.ui.Modifier;
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo;
import com.belvalia.belvalia.data.classroom.TextTrack;
import com.belvalia.belvalia.data.interfaces.MyVideoQuality;
import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import com.belvalia.belvalia.ui.terms.TermsFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// Re-invokes one composable, picked by selector, with the captured arguments.
public final class DispatchLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 14 each have a case, and every other value, 15
     * included, takes the default TermsFragment branch.
     */
    public final int selector;
    /**
     * The four untyped slots get their meaning from the selector. A branch may read them out of
     * slot order: case 1 passes thirdArg before secondArg.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Changed bits captured from the first call of the composable. They are only used after OR-ing
     * with 1 and passing through updateChangedFlags.
     */
    public final int flags;

    /**
     * In this general constructor flags comes first, while the typed constructors below take it
     * last. Arguments are stored uncast, so a wrong type only surfaces at invoke.
     */
    public DispatchLambda(int flags, int selector, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to Composer, so any other object throws
        // ClassCastException. A null changedArg throws NullPointerException at the Integer check.
        switch (this.selector) {
            case 0: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                // The incoming Integer is only checked, never used. The value passed on comes from
                // the stored flags instead, so stored flags 6 become 6 | 1 = 7 before
                // updateChangedFlags sees them.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // LoadingContent takes the slots in order: a Modifier, paging items, a no-argument
                // callback and a one-argument callback.
                CourseContentKt.LoadingContent((Modifier) this.firstArg, (androidx.paging.compose.LazyPagingItems) this.secondArg, (Function0) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // thirdArg goes in the second position and secondArg in the third. The BigDecimal
                // constructor stores function0 in thirdArg and function02 in secondArg, so
                // function0 lands second in the PriceText call.
                DbUtil.PriceText((BigDecimal) this.firstArg, (Function0) this.thirdArg, (Function0) this.secondArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeUtils.TabContent((Modifier) this.firstArg, (FlowHolderViewModel) this.secondArg, (Function0) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeUtilsKt.ModuleDetails((Modifier) this.firstArg, (Lecture) this.secondArg, (Function2) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Cases 4, 5 and 6 share one shape. Each passes a Modifier, a single
                // MyVideoQuality, TextTrack or PlaybackSpeedInfo, a List and a one-argument
                // callback, and each goes to a different method of the same class.
                com.facebook.login.r_2.i((Modifier) this.firstArg, (MyVideoQuality) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                com.facebook.login.r_2.m((Modifier) this.firstArg, (TextTrack) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                com.facebook.login.r_2.g((Modifier) this.firstArg, (PlaybackSpeedInfo) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CourseContentKt.CourseList((Modifier) this.firstArg, (ArrayList) this.secondArg, (Function0) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeUtils.DescriptionSection((Category2) this.firstArg, (InterestingCoursesState) this.secondArg, (Function0) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NoteUiUtils.ClearableField((Modifier) this.firstArg, (BindAccountViewModel) this.secondArg, (Function0) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                // The PurchaseFragment in secondArg is the receiver, not an argument. The Modifier
                // from firstArg is passed after the two helpers, as filled by the selector-10
                // constructor.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((PurchaseFragment) this.secondArg).showWebViewSection((IntercomManager) this.thirdArg, (UrlOpener) this.fourthArg, (Modifier) this.firstArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                // showProductList takes changed2 first, then the Composer, and the Modifier last,
                // an order unlike the other branches.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((PurchaseFragment) this.secondArg).showProductList(changed2, changed, (List) this.thirdArg, (Function1) this.fourthArg, (Modifier) this.firstArg);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).intValue();
                // Here the Integer is read with intValue rather than getClass, with the same
                // effect: the value is dropped, and only a null or non-Integer argument fails.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppHelpers.chatRoomScreen((CommentViewModel) this.firstArg, (ClickHandler) this.secondArg, (CommentDetailFragmentArgs) this.thirdArg, (AnalyticsTracker) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SearchComponentsKt.KeywordSuggestions((Modifier) this.firstArg, (String) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // fourthArg is passed before thirdArg. The selector-14 constructor stores
                // function1 in fourthArg and function12 in thirdArg, so function1 becomes the
                // third parameter of HistorySection.
                SearchComponentsKt.HistorySection((Modifier) this.firstArg, (InterestingCoursesState) this.secondArg, (Function1) this.fourthArg, (Function1) this.thirdArg, changed, changed2);
                return Unit.INSTANCE;
            }
            // Catches selector 15 and any other unlisted value. The TermsFragment in secondArg is
            // the receiver, and the two Strings come from thirdArg and fourthArg.
            default: {
                Composer changed = (Composer) composerArg;
                ((Integer)changedArg).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((TermsFragment) this.secondArg).linkRow((Modifier) this.firstArg, (String) this.thirdArg, (String) this.fourthArg, changed, changed2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes selector 1 for PriceText. The trailing int is the flags word, stored unchanged.
     */
    public DispatchLambda(BigDecimal bigDecimal, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.selector = 1;
        this.firstArg = bigDecimal;
        this.thirdArg = function0;
        this.secondArg = function02;
        this.fourthArg = function1;
        this.flags = i;
    }

    /**
     * Fixes selector 10. intercomWrapper and urlOpener go to the third and fourth slots and the
     * Modifier to the first, matching the showWebViewSection branch.
     */
    public DispatchLambda(PurchaseFragment purchaseFragment, IntercomManager intercomWrapper, UrlOpener urlOpener, Modifier modifier, int i) {
        this.selector = 10;
        this.secondArg = purchaseFragment;
        this.thirdArg = intercomWrapper;
        this.fourthArg = urlOpener;
        this.firstArg = modifier;
        this.flags = i;
    }

    /**
     * Fixes selector 11. The list goes to thirdArg and the callback to fourthArg, which
     * showProductList reads in that order.
     */
    public DispatchLambda(PurchaseFragment purchaseFragment, List list, Modifier modifier, Function1 function1, int i) {
        this.selector = 11;
        this.secondArg = purchaseFragment;
        this.thirdArg = list;
        this.firstArg = modifier;
        this.fourthArg = function1;
        this.flags = i;
    }

    /**
     * Fixes selector 14 and stores the two callbacks in swapped slots, which the branch undoes by
     * reading fourthArg first.
     */
    public DispatchLambda(Modifier modifier, InterestingCoursesState interestingCoursesState, Function1 function1, Function1 function12, int i) {
        this.selector = 14;
        this.firstArg = modifier;
        this.secondArg = interestingCoursesState;
        this.fourthArg = function1;
        this.thirdArg = function12;
        this.flags = i;
    }

    /**
     * Fixes selector 15, which has no case of its own and so always runs the default branch.
     */
    public DispatchLambda(TermsFragment termsFragment, Modifier modifier, String str, String str2, int i) {
        this.selector = 15;
        this.secondArg = termsFragment;
        this.firstArg = modifier;
        this.thirdArg = str;
        this.fourthArg = str2;
        this.flags = i;
    }
}
