package com.belvalia.belvalia.ui.wallet;

import static org.junit.Assert.assertTrue;

import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet opened by its link shows the logged-in user's money points and leads on to buying more. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void showsTheBalance() throws Exception {
        MainActivity activity = CoursePageScreens.start("alice", "alice1234", "belvalia://wallet");
        CoursePageScreens.await("the wallet", () -> CoursePageScreens.current(activity) instanceof WalletFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains("170"));
        // Buying points goes on to the purchase page.
        CoursePageScreens.click(CoursePageScreens.current(activity).getView(), activity.getString(R.string.wallet_buy_points));
        // click idles the main looper after clicking, so the navigation has already happened by
        // the time this is checked.
        assertTrue(CoursePageScreens.current(activity) instanceof com.belvalia.belvalia.ui.purchase.PurchaseFragment);
    }
}
