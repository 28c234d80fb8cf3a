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
     * The fifth argument becomes kind and the fourth becomes key. Kind 0 expects an r0.q_2 and a
     * CourseStats, kind 1 an r0.q_2 and a Payment, and kind 3 or higher a PriceSectionState and an
     * ld.k.
     */
    public FlagAction(Object param1, Object param2, boolean param3, int i, int i2) {
        this.kind = i2;
        this.value = param1;
        this.callback = param2;
        this.flag = param3;
        this.key = i;
    }

    /**
     * Always yields kind 2, storing the String as value and the ld.a_2 as callback, as
     * renderComment expects.
     */
    public FlagAction(String param1, boolean param3, ld.a_2 param2, int i) {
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
                e0.m_2 s = (e0.m_2) a;
                // In every branch key gets its low bit set and passes through e0.d_2.a0, while b
                // is ignored.
                int i3 = key | 1;
                i3 = e0.d_2.a0(i3);
                Object value = this.value;
                CourseUiHelpers.CourseActionButton(
                        (r0.q_2) value,
                        (CourseStats) callback,
                        flag,
                        s,
                        i3
                );
                return Unit.INSTANCE;
            }
            case 1: {
                e0.m_2 s = (e0.m_2) a;
                int i3 = key | 1;
                i3 = e0.d_2.a0(i3);
                Object value = this.value;
                PaymentViews.renderPayment((r0.q_2) value, (Payment) callback, flag, s, i3);
                return Unit.INSTANCE;
            }
            case 2: {
                e0.m_2 s = (e0.m_2) a;
                int i3 = key | 1;
                i3 = e0.d_2.a0(i3);
                CommentItemRenderer.renderComment((String) value, flag, (ld.a_2) callback, s, i3);
                return Unit.INSTANCE;
            }
            default: {
                e0.m_2 s = (e0.m_2) a;
                int i3 = key | 1;
                i3 = e0.d_2.a0(i3);
                android.support.v4.media.a_2.u((PriceSectionState) value, (ld.k) callback, flag, s, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
