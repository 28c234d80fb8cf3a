package com.belvalia.belvalia.ui.coupondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.data.TestStub;
import app.di.WiringTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon detail (SwitchingProvider case 11): the user's coupon by id; another's shows none. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailViewModelTest {
    private static CouponDetailViewModel open(String couponId) throws Exception {
        Intent intent = new Intent().putExtra("couponId", couponId);
        CouponDetailViewModel vm = new ViewModelProvider(Robolectric.buildActivity(WiringTest.HostActivity.class, intent).setup().get())
                .get(CouponDetailViewModel.class);
        long end = System.currentTimeMillis() + 1500;
        TestStub.until(() -> vm.getCouponState().getValue().getCoupon() != null || System.currentTimeMillis() > end);
        return vm;
    }

    @Test
    public void showsTheUsersCoupon() throws Exception {
        TestStub.login("bob");
        assertEquals("HALFPY", open("c00000000000000000000002").getCouponState().getValue().getCoupon().getCode());
        TestStub.login("alice");
        assertNull(open("c00000000000000000000002").getCouponState().getValue().getCoupon());
    }
}
