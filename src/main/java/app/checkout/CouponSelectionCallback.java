/*
 * Runs one of two actions on a CouponSelectionFragment, chosen by kind. Kind 0 calls
 * X8.b0_2.Y(fragment).v(), and any other kind puts SubmitIdle.INSTANCE into both the coupon and
 * checkout error live data.
 */
package app.checkout;

import app.ui.compose.SubmitIdle;
import com.belvalia.belvalia.ui.checkout.CouponSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CouponSelectionCallback implements Function0 {
    public final int kind;
    public final CouponSelectionFragment fragment;

    public CouponSelectionCallback(CouponSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CouponSelectionFragment fragment = this.fragment;
        switch (i) {
            case 0:
                X8.b0_2.Y(fragment).v();
                return Unit.INSTANCE;
            default:
                // Both holders get the same idle instance, coupon error first;
                // CouponSelectionContent uses kind 1 here for onResetSearch.
                androidx.lifecycle.a0_2 liveData = fragment.getViewModel().couponErrorLiveData;
                SubmitIdle idle = SubmitIdle.INSTANCE;
                liveData.l(idle);
                fragment.getViewModel().checkoutErrorLiveData.l(idle);
                return Unit.INSTANCE;
        }
    }
}
