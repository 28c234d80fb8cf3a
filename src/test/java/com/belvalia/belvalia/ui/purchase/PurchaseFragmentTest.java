package com.belvalia.belvalia.ui.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import app.billing.BillingManager;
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
 * J22 on screen: the points a checkout still needs, the plans, a validated purchase confirmed, and
 * one that Play leaves unpaid shown as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @After
    public void unpaidAgain() {
        BillingManager.answerPurchasesForTest(null);
    }

    @Test
    public void buysThePointsACheckoutNeeds() throws Exception {
        TestStub.state("addBuyer", "wendy");
        MainActivity activity = CoursePageScreens.start("wendy", "wendy-pass");
        Bundle args = new Bundle();
        args.putSerializable("purchasePlansTotalAmount", new BigDecimal("300"));
        CoursePageScreens.nav(activity).navigate(R.id.purchaseFragment, args);
        CoursePageScreens.await("the plans", () -> CoursePageScreens.current(activity) instanceof PurchaseFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains("3300 MP"));
        android.view.View page = CoursePageScreens.current(activity).getView();
        assertEquals(true, CoursePageScreens.text(page).contains("Needs 300 MP more"));

        TestStub.state("registerPlayPurchase", "play-token-w", "money_point_300");
        BillingManager.answerPurchasesForTest((manager, fm, productId, skus) -> {
            try {
                manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                        List.of(new Purchase("{\"purchaseToken\":\"play-token-w\",\"productId\":\"" + productId
                                + "\",\"purchaseState\":1,\"acknowledged\":false}", "sig")));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
        CoursePageScreens.click(page, "300 MP");
        CoursePageScreens.await("the completed purchase", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && CoursePageScreens.text(d.getWindow().getDecorView()).contains("Purchase complete");
        });
        assertEquals("300", ((Map<?, ?>) ((Map<?, ?>) TestStub.state("userInfo", "wendy")).get("moneyPoint")).get("moneyPoints"));
    }

    /** J22: a purchase that Play leaves unpaid shows the purchase-failed dialog. */
    @Test
    public void unpaidPurchaseShowsTheFailure() throws Exception {
        TestStub.state("addBuyer", "uma");
        MainActivity activity = CoursePageScreens.start("uma", "uma-pass");
        CoursePageScreens.nav(activity).navigate(R.id.purchaseFragment, new Bundle());
        CoursePageScreens.await("the plans", () -> CoursePageScreens.current(activity) instanceof PurchaseFragment f
                && f.getView() != null && CoursePageScreens.text(f.getView()).contains("300 MP"));
        CoursePageScreens.click(CoursePageScreens.current(activity).getView(), "300 MP");
        CoursePageScreens.await("the failed purchase", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && CoursePageScreens.text(d.getWindow().getDecorView()).contains("Purchase failed");
        });
    }
}
