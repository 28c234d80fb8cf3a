/*
 * Replays one call to CourseContentKt.CouponSelectionForm. The constructor stores the thirteen
 * form arguments with two change-flag words and a flags word, and invoke runs the form again with
 * the Composer it receives as its first argument. The second argument of invoke is not read.
 */
package app.checkout;

import app.ui.compose.SubmitState;
import course.CourseContentKt;
import course2.Payment;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CheckoutContentWrapper implements Function2 {
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function1 onSelect;
    public final Function1 onCouponChange;
    public final Function1 onRemove;
    public final String query;
    public final CouponFilter filter;
    public final SubmitState state;
    public final Function0 onRetry;
    public final Function1 onApply;
    public final List coupons;
    public final List selected;
    public final Payment data;
    /**
     * Stored as given and read only in invoke, where the two change words go through
     * updateChangedFlags before reaching the form.
     */
    public final int changed;
    public final int changedTwo;
    public final int flags;

    public CheckoutContentWrapper(
            Function0 onSubmit, Function0 onCancel, Function1 onSelect,
            Function1 onCouponChange, Function1 onRemove, String query,
            CouponFilter filter, SubmitState state, Function0 onRetry,
            Function1 onApply, List coupons, List selected,
            Payment data, int changed, int changedTwo, int flags) {
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onCouponChange = onCouponChange;
        this.onRemove = onRemove;
        this.query = query;
        this.filter = filter;
        this.state = state;
        this.onRetry = onRetry;
        this.onApply = onApply;
        this.coupons = coupons;
        this.selected = selected;
        this.data = data;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = changed;
        // The fields go back in constructor order. i | 1 sets bit 0 of the first word only; the
        // skip tests in this package need that bit clear (see CheckoutSections.CheckoutDialog).
        // flags is passed unchanged, so the same parameters take their defaults again.
        CourseContentKt.CouponSelectionForm(onSubmit, onCancel, onSelect, onCouponChange,
                onRemove, query, filter, state, onRetry, onApply, coupons, selected, data,
                composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedTwo), flags);
        return Unit.INSTANCE;
    }
}
