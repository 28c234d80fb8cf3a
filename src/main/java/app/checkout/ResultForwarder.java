/*
 * Recomputes the screen state from one incoming value and hands the result to l() on the stored
 * live data. The id chosen at construction decides which CheckoutViewModel2.collectWarnings slot
 * the value fills. That slot is the Payment, the PurchaseStatus, the SentToRequest or the Boolean,
 * and the other three slots get null.
 */
package app.checkout;

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import course2.Payment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ androidx.lifecycle.f0_2 liveData;
    public final /* synthetic */ CheckoutViewModel2 viewModel;

    public /* synthetic */ ResultForwarder(androidx.lifecycle.f0_2 liveData, CheckoutViewModel2 checkoutViewModel2, int classId) {
        this.$r8$classId = classId;
        this.liveData = liveData;
        this.viewModel = checkoutViewModel2;
    }

    @Override
    public final Object invoke(Object p0) {
        // Ids 0, 1 and 2 fill the Payment, PurchaseStatus and SentToRequest slots; every other id
        // treats the value as a Boolean.
        switch (this.$r8$classId) {
            case 0:
                ScreenState collectWarnings;
                // The value is cast to Payment; a value of another type throws ClassCastException
                // before any state is computed.
                collectWarnings = CheckoutViewModel2.collectWarnings(this.viewModel, (Payment) p0, null, null, null, 28);
                this.liveData.l(collectWarnings);
                return Unit.INSTANCE;
            case 1:
                ScreenState collectWarnings2;
                collectWarnings2 = CheckoutViewModel2.collectWarnings(this.viewModel, null, (PurchaseStatus) p0, null, null, 26);
                this.liveData.l(collectWarnings2);
                return Unit.INSTANCE;
            case 2:
                ScreenState collectWarnings3;
                collectWarnings3 = CheckoutViewModel2.collectWarnings(this.viewModel, null, null, (SentToRequest) p0, null, 22);
                this.liveData.l(collectWarnings3);
                return Unit.INSTANCE;
            default:
                ScreenState collectWarnings4;
                // For the default ids a null value passes the cast, while a non-Boolean value
                // fails there before collectWarnings runs.
                collectWarnings4 = CheckoutViewModel2.collectWarnings(this.viewModel, null, null, null, (Boolean) p0, 14);
                this.liveData.l(collectWarnings4);
                return Unit.INSTANCE;
        }
    }
}
