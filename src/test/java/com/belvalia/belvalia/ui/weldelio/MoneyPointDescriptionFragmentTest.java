/*
 * Logs in, navigates straight to the wallet destination by id, and waits until its text contains
 * 170. It then clicks the what-are-money-points entry, found by its string resource, and waits for
 * the description fragment to show the description string. Waiting for 170 first ensures the
 * wallet has loaded before its button is looked for, since click fails at once if nothing on
 * screen shows the label.
 */
package com.belvalia.belvalia.ui.weldelio;

import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "What are money points?" on the wallet opens the money-point description, which shows its text. */
@RunWith(RobolectricTestRunner.class)
public class MoneyPointDescriptionFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void opensFromTheWallet() throws Exception {
        MainActivity activity = CoursePageScreens.start("alice", "alice1234");
        // Navigation goes by destination id here rather than through the wallet's link.
        CoursePageScreens.nav(activity).navigate(R.id.walletFragment);
        CoursePageScreens.await("the wallet", () -> CoursePageScreens.current(activity).getView() != null
                && CoursePageScreens.text(CoursePageScreens.current(activity).getView()).contains("170"));
        CoursePageScreens.click(CoursePageScreens.current(activity).getView(), activity.getString(R.string.wallet_what_are_money_points));
        CoursePageScreens.await("the description", () -> CoursePageScreens.current(activity) instanceof MoneyPointDescriptionFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains(activity.getString(R.string.money_point_description)));
    }
}
