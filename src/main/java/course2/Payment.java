package course2;

import java.math.BigDecimal;
import java.util.List;

/**
 * Amounts are BigDecimal. Compare them with compareTo, since equals also checks scale.
 */
public interface Payment {
    List getPurchasePlans();

    PaymentMethodBase getPaymentMethod();

    Coupon getCoupon();

    BigDecimal getSubtotal();

    BigDecimal getCurrDiscountByCoupon();

    BigDecimal getWhenUseDiscountByHp();

    BigDecimal getCurrDiscountByHp();

    BigDecimal getCurrPoint();

    BigDecimal getTotalAmount();
}
