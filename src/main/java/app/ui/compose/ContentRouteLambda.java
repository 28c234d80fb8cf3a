/*
 * Composer callback that re-invokes one of two composables with ten captured values: kind 0
 * renders DbUtil.PaymentSummary and any other kind renders CourseUiHelpers.AlertDialog. The four
 * Object slots and the two Function slots hold different types for each kind and are cast only
 * inside the chosen branch. The constructor's caller must therefore supply the types that branch
 * expects, or invoke throws ClassCastException.
 */
package app.ui.compose;

import app.checkout.PurchaseCallbacks;
import app.compose.util2.DbUtil;
import app.course.ui.CourseUiHelpers;
import course2.Payment;
import androidx.compose.runtime.Composer;
import java.math.BigDecimal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;

public final class ContentRouteLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Function1 callback;
    /**
     * Typed as kotlin.Function so that the same slot can carry a Function1 for kind 0 and a
     * Function0 for the other kinds.
     */
    public final Function onLeft;
    public final Function onRight;
    public final int changedBits;

    public ContentRouteLambda(Object first, Object second, Object third, Object fourth, boolean flag, Function1 callback, Function onLeft, Function onRight, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.callback = callback;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int callId = this.kind;
        Composer composerFrame = (Composer) composer;
        ((Integer) flags).getClass();
        switch (callId) {
            case 0:
                // Setting bit 0 of changedBits forces the restarted call, and updateChangedFlags
                // adjusts the remaining bits before they are passed as the last argument.
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 params = (Function1) this.onLeft;
                Function1 input = (Function1) this.onRight;
                DbUtil.PaymentSummary((Modifier) this.first, (BigDecimal) this.second, (Payment) this.third, (PurchaseCallbacks) this.fourth, this.flag, this.callback, params, input, composerFrame, mask);
                return Unit.INSTANCE;
            default:
                int token = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // For the dialog route, all four Object slots must be Strings and both Function
                // slots must be Function0 instances.
                Function0 state = (Function0) this.onLeft;
                Function0 roomId = (Function0) this.onRight;
                CourseUiHelpers.AlertDialog((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.flag, this.callback, state, roomId, composerFrame, token);
                return Unit.INSTANCE;
        }
    }
}
