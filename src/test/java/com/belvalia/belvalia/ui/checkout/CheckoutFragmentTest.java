/*
 * Walks checkout flows from the course page's buy button, each with a buyer prepared on the
 * TestStub server by name, points and delivery behaviour. Every step waits on shows, which holds
 * only when the current fragment is the expected screen and its view contains the given text, so
 * each click comes after that screen is up. Some steps call the screens' handlers, callbacks and
 * view model directly where typing or taps would otherwise be needed. Outcomes are read from
 * toasts, from the bought course page and, for the purchase event, from a Timber tree planted
 * around the order.
 */
package com.belvalia.belvalia.ui.checkout;

import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.await;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.click;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.current;
import static com.belvalia.belvalia.ui.weldelio.CoursePageScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.checkout.CampaignFragmentCallback;
import app.checkout.CouponSelectionHandler;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import timber.log.Timber;

/**
 * From the course page's buy button: the bill, a refused code and a coupon chosen in the
 * coupon selection, the payment page while money points fall short, then Belvalia points that
 * cover the rest, the order and its status polled until delivered, after which the purchase event
 * goes out (the tracker's dry run logs it) and the course page shows the course bought; an order
 * whose status timed out is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutFragmentTest {
    private static boolean shows(MainActivity a, Class<?> screen, String text) {
        // current(a) is read afresh for each check, and a screen without a view yet counts as not
        // showing the text.
        return screen.isInstance(current(a)) && current(a).getView() != null && text(current(a).getView()).contains(text);
    }

    @Test
    public void buyWithCouponAndPoints() throws Exception {
        TestStub.state("addBuyer", "kim");
        // The 1300 points fall short of the 1800 bill until the coupon takes off 500: 1800 − 500 =
        // 1300, which the points then cover to reach Total 0.
        TestStub.state("setTotalPoints", "kim", 1300L);
        MainActivity a = CoursePageScreens.start("kim", "kim-pass");
        click(CoursePageScreens.openCourse(a, CoursePageScreens.PYTHON).getView(), a.getString(R.string.weldelio_buy));
        await("the bill", () -> shows(a, CheckoutFragment.class, "Total 1800"));

        click(current(a).getView(), "Choose a coupon");
        await("the coupons", () -> shows(a, CouponSelectionFragment.class, "KIM500"));
        // A code that isn't the user's is refused (what the Apply button hands on).
        new CouponSelectionHandler((CouponSelectionFragment) current(a), 4).invoke("NOPE2024");
        await("the refused code", () -> shows(a, CouponSelectionFragment.class, "This coupon can't be used here"));
        click(current(a).getView(), "KIM500");
        click(current(a).getView(), "Confirm");
        await("the bill with the coupon", () -> shows(a, CheckoutFragment.class, "Total 1300"));

        // No money points: placing the order opens the payment page for the bill.
        click(current(a).getView(), "Place order");
        await("the payment page", () -> current(a) instanceof PurchaseFragment);
        // Popping the payment page returns to the checkout, where the points offer for the reduced
        // bill is shown.
        CoursePageScreens.nav(a).popBackStack();

        await("the points offer", () -> shows(a, CheckoutFragment.class, "Use 1300 Belvalia points"));
        click(current(a).getView(), "Use 1300 Belvalia points");
        await("nothing left to pay", () -> shows(a, CheckoutFragment.class, "Total 0"));
        // What the tracker's dry run logs: the completed order's purchase event.
        List<String> logged = new ArrayList<>();
        // The tree collects every logged message; it is planted only around the final order and
        // uprooted after it, so the list holds that order's logs.
        Timber.Tree log = new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) { logged.add(message); }
        };
        Timber.plant(log);
        click(current(a).getView(), "Place order");
        await("the course page after the order", () -> current(a) instanceof WeldeLioFragment);
        Timber.uproot(log);
        assertEquals("Purchase complete", ShadowToast.getTextOfLatestToast());
        // The logged event must be the checkout confirmation carrying discountType=HP and the
        // course id in brackets.
        assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.contains("Event send: AnalyticsEvent(eventName=CheckoutConfirm")
            && m.contains("discountType=HP") && m.contains("courseId=[" + CoursePageScreens.PYTHON + "]")));
        // Back on the course page, the course is bought: its button leads to the classroom.
        await("the bought course", () -> shows(a, WeldeLioFragment.class, a.getString(R.string.weldelio_go_to_classroom)));
    }

    /** An order whose status times out is asked for again from the checkout, then completes. */
    @Test
    public void orderStatusTimedOutIsAskedAgain() throws Exception {
        TestStub.state("addBuyer", "ned");
        TestStub.state("setTotalPoints", "ned", 1800L);
        // Holding deliveries keeps the order undelivered, so polling its status ends in a timeout;
        // releasing the hold below lets the retry find the order delivered.
        TestStub.state("holdDeliveries", "ned", true);
        MainActivity a = CoursePageScreens.start("ned", "ned-pass");
        click(CoursePageScreens.openCourse(a, CoursePageScreens.PYTHON).getView(), a.getString(R.string.weldelio_buy));
        // 1800 points match the 1800 bill exactly, so using them leaves nothing to pay.
        await("the points offer", () -> shows(a, CheckoutFragment.class, "Use 1800 Belvalia points"));
        click(current(a).getView(), "Use 1800 Belvalia points");
        await("nothing left to pay", () -> shows(a, CheckoutFragment.class, "Total 0"));
        click(current(a).getView(), "Place order");
        await("the status timed out", () -> shows(a, CheckoutFragment.class, "Check the order again"));
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        TestStub.state("holdDeliveries", "ned", false);
        click(current(a).getView(), "Check the order again");
        await("the bought course", () -> shows(a, WeldeLioFragment.class, a.getString(R.string.weldelio_go_to_classroom)));
    }

    /**
     * A gift course asks for its recipient: its order fails without one; the form confirms only
     * a complete entry, which comes back to the checkout.
     */
    @Test
    public void giftRecipientFromTheForm() throws Exception {
        TestStub.state("addBuyer", "liv");
        MainActivity a = CoursePageScreens.start("liv", "liv-pass");
        // This course is a gift course, whose bill asks for a recipient and totals 1200.
        click(CoursePageScreens.openCourse(a, "d00000000000000000000003").getView(), a.getString(R.string.weldelio_buy));
        await("the gift's bill", () -> shows(a, CheckoutFragment.class, "Recipient of the gift") && shows(a, CheckoutFragment.class, "Total 1200"));
        // Ordered without a recipient (with the points as if they covered the bill): refused, and shown.
        ((CheckoutFragment) current(a)).getViewModel().doCheckout(new java.math.BigDecimal("1200"));
        await("the refused order", () -> a.getString(R.string.purchase_failed_title).equals(ShadowToast.getTextOfLatestToast()));
        click(current(a).getView(), "Fill in the recipient");
        await("the form", () -> current(a) instanceof PhysicalCampaignFragment f && f.getView() != null);
        PhysicalCampaignFragment form = (PhysicalCampaignFragment) current(a);
        // What typing hands the form (kind 0): without a phone number it can't be confirmed.
        new CampaignFragmentCallback(0, form).invoke(new SentToRequest("Liv Wang", "100", "1 Main St", "", null));
        assertEquals(false, form.getViewModel().getConfirmedLiveData().getValue());
        // The same entry with a phone number is complete, so Confirm returns to the checkout with
        // the recipient's name on the bill.
        new CampaignFragmentCallback(0, form).invoke(new SentToRequest("Liv Wang", "100", "1 Main St", "0912345678", null));
        click(form.getView(), "Confirm");
        await("the recipient on the bill", () -> shows(a, CheckoutFragment.class, "Liv Wang"));
    }
}
