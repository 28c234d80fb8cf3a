package com.belvalia.belvalia.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.billing.BillingManager;
import app.billing.SkuState;
import app.data.TestStub;
import app.di.WiringTest;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J22 through the purchase view model that SwitchingProvider builds: the plans come from the server,
 * Play answers (as the test says) and the server validates the token before the order counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseViewModelTest {
    @After
    public void unpaidAgain() {
        BillingManager.answerPurchasesForTest(null);
    }

    private PurchaseViewModel open(String user) throws Exception {
        TestStub.login(user);
        Intent intent = new Intent().putExtra("purchasePlansTotalAmount", new BigDecimal("300"));
        WiringTest.HostActivity activity = Robolectric.buildActivity(WiringTest.HostActivity.class, intent).setup().get();
        PurchaseViewModel vm = new ViewModelProvider(activity).get(PurchaseViewModel.class);
        TestStub.until(() -> !vm.getViewState().getValue().getProducts().isEmpty());
        return vm;
    }

    /** Play answers with a purchase of this token. */
    private static void playAnswers(String token) {
        BillingManager.answerPurchasesForTest((manager, fm, productId, skus) -> {
            try {
                manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                        List.of(new Purchase("{\"purchaseToken\":\"" + token + "\",\"productId\":\"" + productId
                                + "\",\"purchaseState\":1,\"acknowledged\":false}", "sig")));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static String moneyPoints(String user) throws Exception {
        return (String) ((Map<?, ?>) ((Map<?, ?>) TestStub.state("userInfo", user)).get("moneyPoint")).get("moneyPoints");
    }

    @Test
    public void validatedPurchaseIsCredited() throws Exception {
        PurchaseViewModel vm = open("dave");
        TestStub.state("registerPlayPurchase", "play-token-1", "money_point_300");
        playAnswers("play-token-1");
        vm.purchase(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(), "money_point_300");
        TestStub.until(() -> !vm.getOrderId().isEmpty() && !vm.isLoadingFlow().getValue());
        assertEquals("300", moneyPoints("dave"));
        assertFalse(vm.isOrderFailed().getValue());
    }

    /** Unpaid (Play can't be reached) or a token the server doesn't know: nothing is credited. */
    @Test
    public void unpaidOrUnknownTokenIsNotCredited() throws Exception {
        PurchaseViewModel vm = open("erin");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        vm.purchase(host, "money_point_300");
        playAnswers("forged-token");
        vm.purchase(host, "money_point_300");
        long end = System.currentTimeMillis() + 2000;
        TestStub.until(() -> System.currentTimeMillis() > end);
        assertTrue(vm.getOrderId().isEmpty());
        assertEquals(SkuState.SKU_STATE_PURCHASED, vm.getBillingManager().getSkuStates().get("money_point_300").getValue());
        assertEquals("0", moneyPoints("erin"));
    }
}
