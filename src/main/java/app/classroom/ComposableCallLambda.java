package app.classroom;

import app.ui3.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {
    public final int variant;
    public final r0.q_2 composer;
    public final int changed;
    public final DownloadingState state;

    /**
     * variant comes from the last argument. Both branches make the identical ProgressBar call, so
     * any value renders the same.
     */
    public ComposableCallLambda(r0.q_2 modifier, DownloadingState downloadingState, int i, int i2) {
        this.variant = i2;
        this.composer = modifier;
        this.state = downloadingState;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        e0.m_2 composer = (e0.m_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // changed gets its low bit set before it is passed on.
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
