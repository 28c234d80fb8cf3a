/*
 * Stores every argument of one PurchaseDialogs.showPurchaseDialog call so that Compose can replay
 * the call on recomposition. invoke casts its first argument to Composer and ignores the second.
 * It then passes 22 stored values in constructor order, followed by the Composer and three flag
 * words, each computed through updateChangedFlags.
 */
package app.checkout;

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import course2.Payment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import java.math.BigDecimal;
import java.util.List;

public final class PurchaseRequestFunction implements Function2 {
    public final Function2 $action;
    public final Function0 $backToDetail;
    public final List $courseList;
    public final boolean $isDark;
    public final boolean $isTablet;
    public final boolean $loading;
    /**
     * Passed through as a plain value just before the Composer.
     */
    public final int $layoutColumns;
    /**
     * Never passed as a layout value; invoke uses it, with bit 1 forced, as the first flag word.
     */
    public final int $layoutPadding;
    public final BigDecimal $newPrices;
    public final List $order;
    public final Payment $orderOptions;
    public final PurchaseStatus $paymentStatus;
    public final boolean $purchasing;
    public final Function1 $retry;
    public final PurchaseCallbacks $sdkResult;
    public final Function1 $setOrderOptions;
    public final Function1 $showDialog;
    public final SentToRequest $shippingProvider;
    public final SentToRequest $userAddress;
    public final Function1 $userProfile;
    public final Function1 $webPurchaseProgress;
    public final Function1 $onChange;
    public final Function0 $onDismiss;
    /**
     * Becomes the second flag word, passed through updateChangedFlags without forcing any bit.
     */
    public final int $$changed;
    /**
     * Becomes the third flag word, also without a forced bit.
     */
    public final int $$default;

    /**
     * Fields are bound purely by position across 25 parameters. Swapping two arguments of the same
     * type, such as two Function1 callbacks or the loading, isDark and purchasing booleans, still
     * compiles but feeds the dialog the wrong values.
     */
    public PurchaseRequestFunction(boolean isTablet, PurchaseCallbacks sdkResult, Function0 backToDetail, Function1 webPurchaseProgress, Function1 retry, BigDecimal newPrices, List courseList, PurchaseStatus paymentStatus, Function2 action, SentToRequest shippingProvider, SentToRequest userAddress, Function1 userProfile, List order, Function1 showDialog, Payment orderOptions, Function1 setOrderOptions, boolean purchasing, Function1 onChange, Function0 onDismiss, boolean loading, boolean isDark, int layoutColumns, int layoutPadding, int changed, int defaults) {
        this.$isTablet = isTablet;
        this.$sdkResult = sdkResult;
        this.$backToDetail = backToDetail;
        this.$webPurchaseProgress = webPurchaseProgress;
        this.$retry = retry;
        this.$newPrices = newPrices;
        this.$courseList = courseList;
        this.$paymentStatus = paymentStatus;
        this.$action = action;
        this.$shippingProvider = shippingProvider;
        this.$userAddress = userAddress;
        this.$userProfile = userProfile;
        this.$order = order;
        this.$showDialog = showDialog;
        this.$orderOptions = orderOptions;
        this.$setOrderOptions = setOrderOptions;
        this.$purchasing = purchasing;
        this.$onChange = onChange;
        this.$onDismiss = onDismiss;
        this.$loading = loading;
        this.$isDark = isDark;
        this.$layoutColumns = layoutColumns;
        this.$layoutPadding = layoutPadding;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only this word gets bit 1 set; for example, a stored 4 becomes updateChangedFlags(5),
        // while the other two words are passed as stored.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$layoutPadding | 1);
        int $changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed);
        int $changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // The argument order must match showPurchaseDialog's parameter list exactly.
        // $layoutPadding is absent from the value arguments because it is consumed as the first
        // flag word.
        PurchaseDialogs.showPurchaseDialog(this.$isTablet, this.$sdkResult, this.$backToDetail, this.$webPurchaseProgress, this.$retry, this.$newPrices, this.$courseList, this.$paymentStatus, this.$action, this.$shippingProvider, this.$userAddress, this.$userProfile, this.$order, this.$showDialog, this.$orderOptions, this.$setOrderOptions, this.$purchasing, this.$onChange, this.$onDismiss, this.$loading, this.$isDark, this.$layoutColumns, composer, $changed, $changed1, $changed2);
        return Unit.INSTANCE;
    }
}
