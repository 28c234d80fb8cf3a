/*
 * Coupon event that carries two flags from a confirm click: isSuccess and needWaitAPi. Two
 * instances are equal when both flags match.
 */
package app.checkout;

public final class ClickConfirmCouponCode extends CouponEvent {
    public final boolean isSuccess;
    public final boolean needWaitAPi;

    public ClickConfirmCouponCode(boolean isSuccess, boolean needWaitAPi) {
        this.isSuccess = isSuccess;
        this.needWaitAPi = needWaitAPi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickConfirmCouponCode)) {
            return false;
        }
        ClickConfirmCouponCode other = (ClickConfirmCouponCode) obj;
        return this.isSuccess == other.isSuccess && this.needWaitAPi == other.needWaitAPi;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode constants, 1231 for true and 1237 for false, combined as
        // first*31+second. For example, (true, false) gives 1231*31+1237 = 39398.
        return (this.isSuccess ? 1231 : 1237) * 31 + (this.needWaitAPi ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ClickConfirmCouponCode(isSuccess=" + this.isSuccess + ", needWaitAPi=" + this.needWaitAPi + ")";
    }
}
