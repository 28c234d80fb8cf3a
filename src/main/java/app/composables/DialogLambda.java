/*
 * Replays one of thirteen composable calls, each taking two stored values plus a changed mask,
 * choosing the call by kind. invoke casts id and action to the types the chosen call needs and
 * passes the composer and the mask with its low bit set. In four branches id is the receiver and
 * the composable is one of its methods rather than a static helper. The second invoke argument is
 * only type-checked and never used.
 */
package app.composables;

import account.AccountViewModel;
import accountdetail.AccountDetailViewModel;
import app.checkout.CheckoutSections;
import app.common.CommonUtils;
import app.explore.CategoryItem;
import app.notes.ui.NoteUiUtils;
import app.ui.screens.ScreenKt;
import app.util.compose.AppHelpers;
import billing.CoreUtils;
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse;
import com.belvalia.belvalia.ui.accountsettings.AccountSettings;
import com.belvalia.belvalia.ui.createhahowaccount.CreateBelvaliaAccount;
import com.belvalia.belvalia.ui.hahowaccountdetail.BelvaliaAccountDetail;
import com.belvalia.belvalia.ui.review.ReviewFragment;
import coupon.CouponItemClick;
import course2.Coupon;
import course2.CourseDetail;
import course2.LecturesCountEntity;
import errors.ErrorReport;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import login.BindAccountViewModel;
import screen.ScreenModel;
import settings.AssistantSettings;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * First stored value. Depending on kind, invoke casts it to props, a callback, a modifier, a
     * model or the receiver object.
     */
    public final Object id;
    /**
     * Second stored value, cast per kind to a lambda, list, coupon, model or modifier.
     */
    public final Object action;
    /**
     * Changed mask from the original call; each branch ORs in 1 before updateChangedFlags.
     */
    public final int changed;

    /**
     * Values are stored untyped, so callers must pass them in the argument order of the call that
     * kind selects. A mismatch shows up only as a ClassCastException when invoke runs.
     */
    public DialogLambda(Object obj, Object obj2, int changed, int kind) {
        this.kind = kind;
        this.id = obj;
        this.action = obj2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Whether a branch calls intValue or getClass on obj2, it only confirms an Integer;
            // the number is ignored in every branch.
            case 0:
                ((Integer) obj2).intValue();
                // The same showCoverWithContent call the cover lambda makes with a mask of 0; here
                // the stored mask with bit 1 set is used instead.
                CommonUtils.showCoverWithContent((SmallCourseCardProps) this.id, (Function2) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                // Both stored values are Function0 callbacks, passed with id first.
                CheckoutSections.CheckoutDialog((Function0) this.id, (Function0) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                // id is the Modifier and action the List handed to showErrorList.
                ErrorReport.showErrorList((androidx.compose.ui.Modifier) this.id, (List) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 3:
                ((Integer) obj2).intValue();
                CommonUtils.showCouponClick((CouponItemClick) this.id, (Coupon) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 4:
                ((Integer) obj2).getClass();
                ScreenKt.coursePriceRow((CourseDetail) this.id, (Function0) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 5:
                ((Integer) obj2).intValue();
                AppHelpers.courseSummary((CourseDetail) this.id, (LecturesCountEntity) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            // From this branch on, some cases call a method on id itself: id is the receiver and
            // action is its single argument.
            case 6:
                ((Integer) obj2).intValue();
                ((CreateBelvaliaAccount) this.id).createAccountContent((AccountViewModel) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 7:
                ((Integer) obj2).getClass();
                ScreenKt.courseItemRow((CategoryItem) this.id, (Function1) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 8:
                ((Integer) obj2).intValue();
                ((BelvaliaAccountDetail) this.id).accountDetailContent((AccountDetailViewModel) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 9:
                ((Integer) obj2).getClass();
                CoreUtils.ActionButton((AssistantSettings) this.id, (Function0) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 10:
                ((Integer) obj2).getClass();
                NoteUiUtils.ModifyPasswordContent((ScreenModel) this.id, (BindAccountViewModel) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 11:
                ((Integer) obj2).intValue();
                ((ReviewFragment) this.id).showRatingBars((RatingDetailResponse) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            // Serves kind 12 and any value outside 0–11; id must then be an AccountSettings and
            // action a Modifier.
            default:
                ((Integer) obj2).getClass();
                ((AccountSettings) this.id).renderEmailSection((androidx.compose.ui.Modifier) this.action, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
