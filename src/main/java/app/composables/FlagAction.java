package app.composables;

import app.course.ui.CourseUiHelpers;
import comments.CommentItemRenderer;
import course2.Payment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import payment.PaymentViews;
import price.PriceSectionState;

/**
 * kind picks one of four calls, and value and callback are cast differently for each kind.
 * Constructor arguments must therefore match the types of the branch their kind selects.
 */
public final class FlagAction implements Function2 {
    public final int kind;
    public final Object value;
    public final Object callback;
    public final boolean flag;
    public final int key;

    /**
     * The fifth argument becomes kind and the fourth becomes key. Kind 0 expects an androidx.compose.ui.Modifier and a
     * CourseStats, kind 1 an androidx.compose.ui.Modifier and a Payment, and kind 3 or higher a PriceSectionState and an
     * kotlin.jvm.functions.Function1.
     */
    public FlagAction(Object param1, Object param2, boolean param3, int i, int i2) {
        this.kind = i2;
        this.value = param1;
        this.callback = param2;
        this.flag = param3;
        this.key = i;
    }

    /**
     * Always yields kind 2, storing the String as value and the kotlin.jvm.functions.Function0 as callback, as
     * renderComment expects.
     */
    public FlagAction(String param1, boolean param3, kotlin.jvm.functions.Function0 param2, int i) {
        this.kind = 2;
        this.value = param1;
        this.flag = param3;
        this.callback = param2;
        this.key = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // In every branch key gets its low bit set and passes through updateChangedFlags, while b
                // is ignored.
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                Object value = this.value;
                CourseUiHelpers.CourseActionButton(
                        (androidx.compose.ui.Modifier) value,
                        (CourseStats) callback,
                        flag,
                        s,
                        i3
                );
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                Object value = this.value;
                PaymentViews.renderPayment((androidx.compose.ui.Modifier) value, (Payment) callback, flag, s, i3);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                CommentItemRenderer.renderComment((String) value, flag, (kotlin.jvm.functions.Function0) callback, s, i3);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                android.support.v4.media.a_2.u((PriceSectionState) value, (kotlin.jvm.functions.Function1) callback, flag, s, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
