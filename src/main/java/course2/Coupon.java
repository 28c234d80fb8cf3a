package course2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The list accessors return raw Lists. Amounts are BigDecimal, so compare them with compareTo.
 */
public interface Coupon {
    String getId();

    String getCode();

    boolean getHasConstraints();

    List getCourses();

    List getAllowForPaymentMethods();

    List getProductGroups();

    List getPurchasePlanType();

    DiscountType getDiscountType();

    BigDecimal getPercentage();

    BigDecimal getNumber();

    Date getExpiredAt();

    BigDecimal getMaximumOrderPrice();

    BigDecimal getMinimumOrderPrice();

    BigDecimal getMaximumProductPrice();

    BigDecimal getMinimumProductPrice();

    /**
     * This is a boxed Integer and may be null. Unboxing a null throws NullPointerException.
     */
    Integer getAvailableDaysAfterIncubating();

    boolean isValid();

    String getDescription();

    Quota getQuotaPerUser();
}
