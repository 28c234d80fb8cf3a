/*
 * Stores the arguments of one of four composable calls so the call can be replayed later as a
 * function of a composer and an int. A constructor fixes caseId and fills the shared fields.
 * invoke then casts those fields back to the types the chosen call expects, sets the low bit of
 * the changed mask, and passes defaults through unchanged. The untyped fields id, flags and
 * content hold different types per case, so the constructor used and the caseId must agree.
 */
package app.composables;

import app.checkout.PurchaseCallbacks;
import app.common.CommonUtils;
import app.compose.util2.AppHelpers;
import app.ui.compose.SentToFormComponents;
import app.ui.compose.SubmitState;
import course2.Coupon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda invokes.
    public final int caseId;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds SmallCourseCardProps in case 0, PurchaseCallbacks in case 1, SubmitState in case 2 and
     * Coupon in the default branch, matching the casts in invoke.
     */
    public final Object id;
    public final Function1 action;
    /**
     * Despite its name, this carries a Function2 in case 0, a String in case 1 and the default
     * branch, and a Function0 in case 2.
     */
    public final Object flags;
    /**
     * A CoverState in case 0 and a Function1 in every other case.
     */
    public final Object content;
    /**
     * Changed mask captured from the original call; invoke ORs in 1 before passing it on.
     */
    public final int changed;
    /**
     * Passed to the target call exactly as stored, in every case.
     */
    public final int defaults;

    /**
     * Always produces case 0. The Function2 goes into flags and the CoverState into content, which
     * is where case 0 reads them back.
     */
    public ComposeAction(androidx.compose.ui.Modifier modifier, SmallCourseCardProps smallCourseCardProps, Function1 action, Function2 function2, CoverState coverState, int changed, int defaults) {
        this.caseId = 0;
        this.modifier = modifier;
        this.id = smallCourseCardProps;
        this.action = action;
        this.flags = function2;
        this.content = coverState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedBits;
        // Only 0 and 2 are fixed by their own constructors. Any caseId other than 0, 1 or 2
        // reaches the default branch.
        switch (this.caseId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the lowest bit of the mask before updateChangedFlags adjusts it,
                // the form Compose uses when re-running a composable from its restart scope. For
                // example, a stored 6 becomes 7. The Integer argument is only type-checked and
                // never read.
                changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoverState coverState = (CoverState) this.content;
                int i = this.defaults;
                CommonUtils.showRefreshList(this.modifier, (SmallCourseCardProps) this.id, this.action, (Function2) this.flags, coverState, composer, changedBits, i);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = (Function1) this.content;
                int i2 = this.defaults;
                // Argument order differs per case: here flags (a String) comes before action,
                // while case 2 passes action before id.
                SentToFormComponents.renderTextField(this.modifier, (PurchaseCallbacks) this.id, (String) this.flags, this.action, function1, composer2, changedBits, i2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function12 = (Function1) this.content;
                int i3 = this.defaults;
                // action goes in second and the SubmitState third, unlike the other three
                // branches.
                AppHelpers.showSubmitButton(this.modifier, this.action, (SubmitState) this.id, (Function0) this.flags, function12, composer3, changedBits, i3);
                return Unit.INSTANCE;
            // Every caseId other than 0, 1 and 2 lands here, so the general constructor must
            // supply a Coupon id and String flags for this branch.
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function13 = (Function1) this.content;
                int i4 = this.defaults;
                io.sentry.config.a_2.a(this.modifier, (Coupon) this.id, (String) this.flags, this.action, function13, composer4, changedBits, i4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes caseId from the caller. Its String flags and Function1 content suit case 1 and the
     * default branch.
     */
    public ComposeAction(androidx.compose.ui.Modifier modifier, Object id, String flags, Function1 action, Function1 content, int changed, int defaults, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier;
        this.id = id;
        this.flags = flags;
        this.action = action;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always produces case 2. The SubmitState goes into id and the Function0 into flags.
     */
    public ComposeAction(androidx.compose.ui.Modifier modifier, Function1 action, SubmitState submitState, Function0 function0, Function1 function1, int changed, int defaults) {
        this.caseId = 2;
        this.modifier = modifier;
        this.action = action;
        this.id = submitState;
        this.flags = function0;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }
}
