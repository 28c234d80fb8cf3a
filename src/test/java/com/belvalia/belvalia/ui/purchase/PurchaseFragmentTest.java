/*
 * Runs the purchase screen against the stub and a Play billing hook installed through
 * BillingManager.answerPurchasesForTest. Each test seeds a buyer, signs in, navigates to
 * purchaseFragment, and waits for the plan text. The hook stands in for Play: it either calls
 * onPurchasesUpdated with a built Purchase or only counts calls. Results are read from dialogs on
 * screen, from SKU states and the order id on the view model, and from the buyer's points in the
 * stub.
 */
package com.belvalia.belvalia.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.lifecycle.ViewModelProvider;
import app.billing.BillingManager;
import app.billing.SkuState;
import app.data.TestStub;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * On screen: the points a checkout still needs, the plans, a validated purchase confirmed, and
 * one that Play leaves unpaid shown as failed; a stored failed order is settled first, and a token
 * the server doesn't know credits nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {
    /**
     * Runs once for the class, before any buyer is seeded.
     */
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /**
     * Resets the hook after every test so one test's answer never reaches the next.
     * unpaidPurchaseShowsTheFailure installs no hook of its own and depends on this reset.
     */
    @After
    public void unpaidAgain() {
        BillingManager.answerPurchasesForTest(null);
    }

    @Test
    public void buysThePointsACheckoutNeeds() throws Exception {
        // Seeds a fresh buyer in the stub so the points checked at the end start from its own
        // state.
        TestStub.state("addBuyer", "wendy");
        MainActivity activity = CoursePageScreens.start("wendy", "wendy-pass");
        Bundle args = new Bundle();
        // A total of 300 makes the page show how many points the checkout still lacks.
        args.putSerializable("purchasePlansTotalAmount", new BigDecimal("300"));
        CoursePageScreens.nav(activity).navigate(R.id.purchaseFragment, args);
        CoursePageScreens.await("the plans", () -> CoursePageScreens.current(activity) instanceof PurchaseFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains("3300 MP"));
        android.view.View page = CoursePageScreens.current(activity).getView();
        assertEquals(true, CoursePageScreens.text(page).contains("Needs 300 MP more"));

        // Registers this token for money_point_300 with the stub, so the server accepts the
        // purchase the hook reports.
        TestStub.state("registerPlayPurchase", "play-token-w", "money_point_300");
        BillingManager.answerPurchasesForTest((manager, fm, productId, skus) -> {
            try {
                // The product id comes from the hook's argument, so the reported purchase matches
                // whichever plan was clicked.
                manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                        List.of(new Purchase("{\"purchaseToken\":\"play-token-w\",\"productId\":\"" + productId
                                + "\",\"purchaseState\":1,\"acknowledged\":false}", "sig")));
            } catch (org.json.JSONException e) {
                // The JSON is a constant literal, so a parse failure fails the test rather than
                // being handled.
                throw new AssertionError(e);
            }
        });
        CoursePageScreens.click(page, "300 MP");
        CoursePageScreens.await("the completed purchase", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && CoursePageScreens.text(d.getWindow().getDecorView()).contains("Purchase complete");
        });
        // Points are read back from the stub's user record as the string "300", confirming that
        // the server credited them.
        assertEquals("300", ((Map<?, ?>) ((Map<?, ?>) TestStub.state("userInfo", "wendy")).get("moneyPoint")).get("moneyPoints"));
    }

    /** A purchase that Play leaves unpaid shows the purchase-failed dialog. */
    @Test
    public void unpaidPurchaseShowsTheFailure() throws Exception {
        TestStub.state("addBuyer", "uma");
        MainActivity activity = CoursePageScreens.start("uma", "uma-pass");
        // An empty bundle carries no total amount, so the plain plan text "300 MP" is awaited.
        CoursePageScreens.nav(activity).navigate(R.id.purchaseFragment, new Bundle());
        CoursePageScreens.await("the plans", () -> CoursePageScreens.current(activity) instanceof PurchaseFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains("300 MP"));
        CoursePageScreens.click(CoursePageScreens.current(activity).getView(), "300 MP");
        CoursePageScreens.await("the failed purchase", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && CoursePageScreens.text(d.getWindow().getDecorView()).contains("Purchase failed");
        });
    }

    @Test
    public void failedOrderFirstAndUnknownTokenNotCredited() throws Exception {
        TestStub.state("addBuyer", "ivan");
        MainActivity activity = CoursePageScreens.start("ivan", "ivan-pass");
        Bundle args = new Bundle();
        args.putSerializable("purchasePlansTotalAmount", new BigDecimal("300"));
        CoursePageScreens.nav(activity).navigate(R.id.purchaseFragment, args);
        CoursePageScreens.await("the plans", () -> CoursePageScreens.current(activity) instanceof PurchaseFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains("3300 MP"));
        PurchaseFragment page = (PurchaseFragment) CoursePageScreens.current(activity);
        // Scoped to the page, so it shares the BillingManager and preferences that the screen
        // uses.
        PurchaseViewModel vm = new ViewModelProvider(page).get(PurchaseViewModel.class);
        // While the stored failed order can't be settled, Play isn't asked.
        int[] asked = {0};
        // This hook only counts calls and never answers, so any request to Play shows up in the
        // counter.
        BillingManager.answerPurchasesForTest((manager, fm, productId, skus) -> asked[0]++);
        // commit writes synchronously, so the stored failed order is in place before the click.
        vm.getSharedPreferenceRepository().getPreferences().edit().putString("failed_order_id", "unknown-order").commit();
        CoursePageScreens.click(page.getView(), "300 MP");
        // The wait is measured on SystemClock uptime: it passes once more than 11 000 ms have
        // elapsed on that clock.
        long end = SystemClock.uptimeMillis() + 11_000;
        CoursePageScreens.await("the settling to give up", () -> SystemClock.uptimeMillis() > end);
        assertEquals(0, asked[0]);

        // Play answers with a token the server doesn't know: nothing is credited.
        vm.getSharedPreferenceRepository().getPreferences().edit().remove("failed_order_id").commit();
        BillingManager.answerPurchasesForTest((manager, fm, productId, skus) -> {
            try {
                manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                        List.of(new Purchase("{\"purchaseToken\":\"forged-token\",\"productId\":\"" + productId
                                + "\",\"purchaseState\":1,\"acknowledged\":false}", "sig")));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
        CoursePageScreens.click(page.getView(), "300 MP");
        // Becoming PURCHASED only shows that Play's answer reached the app; it says nothing about
        // the server.
        CoursePageScreens.await("Play's answer", () -> vm.getBillingManager().getSkuStates().get("money_point_300").getValue() == SkuState.SKU_STATE_PURCHASED);
        // A further 2000 ms of uptime leaves time for the server's answer before the checks.
        long later = SystemClock.uptimeMillis() + 2000;
        CoursePageScreens.await("the server's refusal", () -> SystemClock.uptimeMillis() > later);
        // No order id is kept, and the buyer's points stay at "0".
        assertTrue(vm.getOrderId().isEmpty());
        assertEquals("0", ((Map<?, ?>) ((Map<?, ?>) TestStub.state("userInfo", "ivan")).get("moneyPoint")).get("moneyPoints"));
    }
}
