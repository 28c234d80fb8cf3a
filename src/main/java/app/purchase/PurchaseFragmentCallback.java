/*
 * Re-runs a PurchaseFragment composable when Compose restarts it. Case 0 calls showEmptyState and
 * any other case calls showPurchaseContent, each with the saved flags refreshed through
 * updateChangedFlags.
 */
package app.purchase;

import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PurchaseFragmentCallback implements Function2 {
    public final int caseIndex;

    public final PurchaseFragment fragment;

    /**
     * Changed-flags value captured from the original call, reused as-is on each restart.
     */
    public final int bitmask;

    public PurchaseFragmentCallback(PurchaseFragment purchaseFragment, int i, int i2) {
        this.caseIndex = i2;
        this.fragment = purchaseFragment;
        this.bitmask = i;
    }

    @Override
    public final Object invoke(Object $composer, Object object) {
        int n = this.caseIndex;
        Composer $composer2 = (Composer) $composer;
        ((Integer) object).intValue();
        // The int argument is unboxed and ignored; only the saved bitmask decides the flags.
        switch (n) {
            case 0: {
                // Bit 0 is forced on before updateChangedFlags, so bitmask 6 is passed in as 7.
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bitmask | 1);
                this.fragment.showEmptyState($composer2, $changed);
                return Unit.INSTANCE;
            }
            default: {
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bitmask | 1);
                this.fragment.showPurchaseContent($composer2, i);
                return Unit.INSTANCE;
            }
        }
    }
}
