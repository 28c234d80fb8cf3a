package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.data.TestStub;
import app.di.WiringTest;
import app.ui.compose.CommonFail;
import app.ui.compose.Success;
import app.ui.compose.SubmitStateType;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The coupon code of the coupon selection (the view model SwitchingProvider builds for it): the
 * server's coupon error codes reach the form as the states the code maps them to.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutViewModelTest {
    private static CheckoutViewModel forPlan(String planId) throws Exception {
        TestStub.login("bob");
        Intent intent = new Intent().putExtra("purchasePlanIds", new String[] {planId}).putExtra("currentCoupon", "");
        return new ViewModelProvider(Robolectric.buildActivity(WiringTest.HostActivity.class, intent).setup().get())
                .get(CheckoutViewModel.class);
    }

    private static Object apply(CheckoutViewModel vm, String code) throws Exception {
        TestStub.awaitOnMain(cont -> vm.getCouponFromApi(code, cont));
        assertEquals(vm.getCouponErrorLiveData().getValue(), vm.getCouponResultLiveDataGroup().getValue());
        return vm.getCouponErrorLiveData().getValue();
    }

    @Test
    public void couponCodesFromTheServer() throws Exception {
        CheckoutViewModel python = forPlan("p00000000000000000000001");
        assertEquals(SubmitStateType.ERROR_19001, apply(python, "NOSUCHCODE"));
        assertEquals(SubmitStateType.ERROR_19003, apply(python, "OLD2020"));
        assertTrue(apply(python, "HALFPY") instanceof Success);
        assertEquals(new BigDecimal("900"), python.getBillLiveData().getValue().getCurrDiscountByCoupon());
        assertEquals(SubmitStateType.ERROR_19004, apply(forPlan("p00000000000000000000003"), "HALFPY"));
        assertEquals(SubmitStateType.ERROR_23007, apply(forPlan("p00000000000000000000002"), "WELCOME200"));
        assertEquals(new CommonFail(400), apply(forPlan("nosuchplan"), "WELCOME200"));
    }

    /** The recipient form: name, phone, post code and address; a valid e-mail only when one is needed. */
    @Test
    public void recipientFormRule() throws Exception {
        for (boolean needEmail : new boolean[] {false, true}) {
            Intent intent = new Intent().putExtra("needEmail", needEmail);
            CheckoutArgsViewModel vm = new ViewModelProvider(Robolectric.buildActivity(WiringTest.HostActivity.class, intent).setup().get())
                    .get(CheckoutArgsViewModel.class);
            vm.getConfirmedLiveData().observeForever(x -> { });
            vm.getCurrentData().setValue(new SentToRequest("Bob Lin", "100", "1 Main St", "", null));
            assertEquals(false, vm.getConfirmedLiveData().getValue());
            vm.getCurrentData().setValue(new SentToRequest("Bob Lin", "100", "1 Main St", "0912345678", "bob@"));
            assertEquals(!needEmail, vm.getConfirmedLiveData().getValue());
            vm.getCurrentData().setValue(new SentToRequest("Bob Lin", "100", "1 Main St", "0912345678", "bob@example.com"));
            assertEquals(true, vm.getConfirmedLiveData().getValue());
        }
    }
}
