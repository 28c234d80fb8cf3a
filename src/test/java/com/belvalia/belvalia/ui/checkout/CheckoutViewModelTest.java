package com.belvalia.belvalia.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import app.checkout.BuyingFail;
import app.checkout.CompletedState;
import app.data.TestStub;
import app.di.WiringTest;
import course2.Payment;
import course2.PaymentMethod;
import java.math.BigDecimal;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J21 through the checkout view model that SwitchingProvider builds (CheckoutViewModel2): the
 * course's plans, the bill with a coupon, the order, and the status polled until it is delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutViewModelTest {
    private CheckoutViewModel checkout(String user, String courseId, String coupon, PaymentMethod method) throws Exception {
        TestStub.login(user);
        WiringTest.HostActivity activity = Robolectric.buildActivity(WiringTest.HostActivity.class).setup().get();
        CheckoutViewModel vm = new ViewModelProvider(activity).get(CheckoutViewModel.class);
        vm.getCanCheckout().observeForever(x -> { });
        vm.getPaymentMethod().setValue(method);
        vm.getCouponCode().setValue(coupon);
        vm.getBillTrigger().setValue(courseId);
        TestStub.until(() -> vm.getBillLazy().getValue().getValue() != null);
        return vm;
    }

    @Test
    public void freeWithCouponIsOrderedAndDelivered() throws Exception {
        CheckoutViewModel vm = checkout("bob", "d00000000000000000000001", "FREEPY", PaymentMethod.BELVALIA_MONEYPOINT);
        Payment bill = vm.getBillLazy().getValue().getValue();
        assertEquals(new BigDecimal("1800"), bill.getSubtotal());
        assertEquals(0, bill.getTotalAmount().signum());
        assertEquals(PaymentMethod.BELVALIA_CODEREDEEM, bill.getPaymentMethod());
        assertNull(vm.doCheckout(BigDecimal.ZERO));
        TestStub.until(() -> vm.getWarnings().getValue() == CompletedState.INSTANCE);
        assertNotNull(vm.getOrderIdLiveData().getValue());
    }

    /** Points that don't cover the bill lead to buying points; a gift without recipient fails. */
    @Test
    public void shortOfPointsOrRecipientNoOrder() throws Exception {
        CheckoutViewModel vm = checkout("dave", "d00000000000000000000002", null, PaymentMethod.BELVALIA_MONEYPOINT);
        assertEquals(new BigDecimal("2200"), vm.doCheckout(BigDecimal.ZERO));
        assertNull(vm.getPurchaseJob());

        CheckoutViewModel gift = checkout("alice", "d00000000000000000000003", null, PaymentMethod.ECPAY_CREDIT);
        assertNull(gift.doCheckout(BigDecimal.ZERO));
        TestStub.until(() -> gift.getWarnings().getValue() instanceof BuyingFail);
        assertNull(gift.getOrderIdLiveData().getValue());
    }
}
