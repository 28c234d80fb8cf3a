/*
 * Re-invokes UiHelpers.ProgressBar with a stored Modifier and DownloadingState so Compose can
 * restart that call. The constructor takes the variant as its last argument and the changed mask
 * just before it.
 */
package app.classroom;

import app.ui3.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier composer;
    public final int changed;
    public final DownloadingState state;

    public ComposableCallLambda(androidx.compose.ui.Modifier modifier, DownloadingState downloadingState, int i, int i2) {
        this.variant = i2;
        this.composer = modifier;
        this.state = downloadingState;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call: bit 1 is set on the stored mask before
        // updateChangedFlags, so 2 becomes 3, and the result goes to ProgressBar.
        switch (variant) {
            case 0:
                int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.ProgressBar(this.composer, this.state, composer, iChangedBits);
                return Unit.INSTANCE;
            default:
                int iChangedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.ProgressBar(this.composer, this.state, composer, iChangedBits2);
                return Unit.INSTANCE;
        }
    }
}
