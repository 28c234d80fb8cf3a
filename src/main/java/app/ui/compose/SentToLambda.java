/*
 * Composer callback that re-runs SentToFormComponents.renderAddressFields with a captured
 * Modifier, an enabled flag, a SentToRequest, two Function1 handlers and a second boolean. Unlike
 * most callbacks here, it has a single route and no kind.
 */
package app.ui.compose;

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SentToLambda implements Function2 {
    public final Modifier composer;
    public final boolean enabled;
    public final SentToRequest request;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final boolean flag;
    public final int changedBits;
    /**
     * forceBits is forwarded untouched as the final argument, while changedBits gets bit 0 set and
     * goes through updateChangedFlags.
     */
    public final int forceBits;

    public SentToLambda(Modifier composer, boolean enabled, SentToRequest request, Function1 onSuccess, Function1 onFailure, boolean flag, int changedBits, int forceBits) {
        this.composer = composer;
        this.enabled = enabled;
        this.request = request;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.flag = flag;
        this.changedBits = changedBits;
        this.forceBits = forceBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The cast throws ClassCastException if the first argument is not a Composer, and the
        // getClass call after it throws NullPointerException when flags is null.
        Composer tracker = (Composer) composer;
        ((Integer) flags).getClass();
        int hash = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int aux = this.forceBits;
        SentToFormComponents.renderAddressFields(this.composer, this.enabled, this.request, this.onSuccess, this.onFailure, this.flag, tracker, hash, aux);
        return Unit.INSTANCE;
    }
}
