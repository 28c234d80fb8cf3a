/*
 * Re-runs one of two PurchaseFragment dialog composables on restart, replaying the saved action,
 * modifier and changed flags. Case 0 calls showInfoDialog, and any other case calls
 * showConfirmDialog.
 */
package app.purchase;

import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PurchaseStateCallback implements Function2 {
    public final int caseIndex;

    public final PurchaseFragment fragment;

    public final Function0 action;

    /**
     * Holds a Modifier despite its name. It is passed as the last argument to either dialog.
     */
    public final androidx.compose.ui.Modifier state;

    /**
     * Changed flags saved from the original call, ORed with 1 on every restart.
     */
    public final int bitmask;

    public PurchaseStateCallback(PurchaseFragment purchaseFragment, Function0 function0, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.caseIndex = i2;
        this.fragment = purchaseFragment;
        this.action = function0;
        this.state = modifier;
        this.bitmask = i;
    }

    @Override
    public final Object invoke(Object $composer, Object object) {
        int n = this.caseIndex;
        Composer $composer2 = (Composer) $composer;
        ((Integer) object).intValue();
        switch (n) {
            case 0: {
                // The refreshed flags go first in these fragment calls, ahead of the composer,
                // unlike the PurchaseFragmentCallback calls.
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bitmask | 1);
                this.fragment.showInfoDialog($changed, $composer2, this.action, this.state);
                return Unit.INSTANCE;
            }
            default: {
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bitmask | 1);
                this.fragment.showConfirmDialog(i, $composer2, this.action, this.state);
                return Unit.INSTANCE;
            }
        }
    }
}
