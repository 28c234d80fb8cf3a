/*
 * Takes an int and launches a coroutine body bound to the coupon view model in the stored scope
 * through CoroutineLauncher. switching_field 0 builds a Coupon; any other value builds a
 * NamedCoroutine. Each call returns Unit at once, without waiting for the launched work.
 */
package app.checkout;

import coupon.CouponViewModel;
import kotlin.jvm.functions.Function1;
import navigation.HomeNavigator;
import runner.CoroutineLauncher;
import kotlin.Unit;

public final class CouponLauncher implements Function1 {
    public final CouponViewModel $couponViewModel;
    public final HomeNavigator $scope;
    public final int switching_field;

    public CouponLauncher(HomeNavigator scope, CouponViewModel couponViewModel, int switchingField) {
        this.switching_field = switchingField;
        this.$scope = scope;
        this.$couponViewModel = couponViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The argument must be a Number, or the cast throws ClassCastException; the value
                // is narrowed with intValue, so a Long above Integer.MAX_VALUE wraps.
                int it = ((Number) obj).intValue();
                Coupon coupon = new Coupon(this.$couponViewModel, it, null);
                // Mask 3 sets bits 0 and 1, so under Kotlin's $default convention the two null
                // arguments take their declared defaults.
                CoroutineLauncher.launch$default(this.$scope, null, null, coupon, 3);
                return Unit.INSTANCE;
            default:
                int value = ((Number) obj).intValue();
                NamedCoroutine namedCoroutine = new NamedCoroutine(this.$couponViewModel, value, null);
                CoroutineLauncher.launch$default(this.$scope, null, null, namedCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
