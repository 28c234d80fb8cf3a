/*
 * Composer callback that re-runs ErrorReport.PurchasePlanCard with the captured Modifier and
 * PurchasePlanResponse. The invoke arguments must be a Composer and a non-null Integer, and the
 * Integer's value is ignored in favour of the captured changedBits.
 */
package app.ui.compose;

import app.report.ErrorReport;
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class PurchasePlanLambda implements Function2 {
    public final int kind;
    public final Modifier composer;
    public final PurchasePlanResponse response;
    public final int changedBits;

    public PurchasePlanLambda(Modifier composer, PurchasePlanResponse response, int changedBits, int kind) {
        this.kind = kind;
        this.composer = composer;
        this.response = response;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int callId = this.kind;
        Composer value = (Composer) composer;
        ((Integer) flags).getClass();
        // Both branches make the same call, so the value of kind does not change the result.
        switch (callId) {
            case 0: {
                // Setting bit 0 marks the restarted call as forced; for example, changedBits 2
                // becomes 3 before updateChangedFlags adjusts it.
                int hash = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PurchasePlanResponse data = this.response;
                ErrorReport.PurchasePlanCard(this.composer, data, value, hash);
                return Unit.INSTANCE;
            }
            default: {
                int hash = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PurchasePlanResponse data = this.response;
                ErrorReport.PurchasePlanCard(this.composer, data, value, hash);
                return Unit.INSTANCE;
            }
        }
    }
}
