/*
 * Captures every argument of CheckoutSections.CheckoutForm, including three change masks, so that
 * the form can be called again later with only a Composer. On invoke it ignores the incoming mask,
 * recomputes the first two stored masks through updateChangedFlags and calls CheckoutForm with the
 * stored values and the given composer.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutContentLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ int $changed2;
    public final /* synthetic */ Function0 $footer;
    public final /* synthetic */ Function0 $head;
    public final /* synthetic */ Function0 $mapForm;
    public final /* synthetic */ Function1 $onCheckChanged;
    public final /* synthetic */ Function1 $onWarningClick;
    public final /* synthetic */ SentToRequest $sentToData;
    public final /* synthetic */ boolean $showAmountDivider;
    public final /* synthetic */ boolean $showCoupon;
    public final /* synthetic */ boolean $showPlaceholder;
    public final /* synthetic */ boolean $showPricingDetails;
    public final /* synthetic */ boolean $showShipping;

    /**
     * The parameter names differ from the fields they fill: onStart goes to $onCheckChanged, onEnd
     * to $onWarningClick and actions to $mapForm. The positional order must match the order
     * CheckoutForm expects in invoke.
     */
    public CheckoutContentLambda(Function0 header, boolean showAmountDivider, boolean showShipping, SentToRequest request, Function1 onStart, Function1 onEnd, Function0 footer, Function0 actions, boolean showPlaceholder, boolean showCoupon, boolean showPricingDetails, int changed, int changed1, int changed2) {
        this.$head = header;
        this.$showAmountDivider = showAmountDivider;
        this.$showShipping = showShipping;
        this.$sentToData = request;
        this.$onCheckChanged = onStart;
        this.$onWarningClick = onEnd;
        this.$footer = footer;
        this.$mapForm = actions;
        this.$showPlaceholder = showPlaceholder;
        this.$showCoupon = showCoupon;
        this.$showPricingDetails = showPricingDetails;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the first mask is ORed with 1 before the update, so a stored $changed of 0 goes in
        // as 1. $changed2 is passed through as stored.
        int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        CheckoutSections.CheckoutForm(this.$head, this.$showAmountDivider, this.$showShipping, this.$sentToData, this.$onCheckChanged, this.$onWarningClick, this.$footer, this.$mapForm, this.$showPlaceholder, this.$showCoupon, this.$showPricingDetails, (Composer) obj, changedBits, changedBits2, this.$changed2);
        return Unit.INSTANCE;
    }
}
