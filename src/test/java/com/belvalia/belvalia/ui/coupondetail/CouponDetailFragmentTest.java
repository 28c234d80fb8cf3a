/*
 * Opens the coupon detail screen straight from the main navigation graph with a couponId argument,
 * once as the coupon's owner and once as another user. Both users are logged in through
 * CoursePageScreens.start. The owner's screen must come to show the coupon code. The other user's
 * screen must not show it, which is checked after a fixed wait.
 */
package com.belvalia.belvalia.ui.coupondetail;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coupon opened from the main graph shows its code from the server; another user's shows none. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void showsTheCoupon() throws Exception {
        // Logs in as the coupon's owner, so the screen is expected to come to show its code.
        MainActivity activity = CoursePageScreens.start("bob", "bob12345");
        Bundle args = new Bundle();
        args.putString("couponId", "c00000000000000000000002");
        CoursePageScreens.nav(activity).navigate(R.id.couponDetailFragment, args);
        CoursePageScreens.await("the coupon", () -> CoursePageScreens.current(activity) instanceof CouponDetailFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains("HALFPY"));
    }

    @Test
    public void anotherUsersCouponShowsNone() throws Exception {
        MainActivity activity = CoursePageScreens.start("alice", "alice1234");
        Bundle args = new Bundle();
        args.putString("couponId", "c00000000000000000000002");
        CoursePageScreens.nav(activity).navigate(R.id.couponDetailFragment, args);
        // Absence can't be polled for, so the await below only passes once 1500 ms of wall time
        // have gone by. That leaves time for the server's answer to arrive before the text is
        // checked.
        long end = System.currentTimeMillis() + 1500;
        CoursePageScreens.await("the server's answer", () -> System.currentTimeMillis() > end);
        assertFalse(CoursePageScreens.text(CoursePageScreens.current(activity).getView()).contains("HALFPY"));
    }
}
