/*
 * Composer callback that re-runs one of two composables with three captured values, a Function1
 * and two bit sets. kind 0 calls SentToFormComponents.renderDefaultValueField, and any other kind
 * calls the helper o. The Object slots are cast per branch: kind 0 needs a Modifier and two
 * SentToRequest values, and the other route needs a TextParser, a NotificationResponse and a Set.
 */
package app.ui.compose;

import app.text.render.TextParser;
import com.belvalia.belvalia.data.apiresponses.NotificationResponse;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import androidx.compose.runtime.Composer;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class NotificationLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 callback;
    public final int changedBits;
    /**
     * This field is passed through unchanged as the last argument; only changedBits receives the
     * force bit and updateChangedFlags.
     */
    public final int flags;

    public NotificationLambda(Object first, Object second, Object third, Function1 callback, int changedBits, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int callId = this.kind;
        Composer composerFrame = (Composer) composer;
        ((Integer) flags).getClass();
        switch (callId) {
            case 0:
                // Setting bit 0 forces the restarted call; for example, changedBits 4 becomes 5
                // before updateChangedFlags.
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 params = this.callback;
                // this.flags is needed because the invoke parameter named flags, the Integer,
                // shadows this field.
                int forced = this.flags;
                SentToFormComponents.renderDefaultValueField((Modifier) this.first, (SentToRequest) this.second, (SentToRequest) this.third, params, composerFrame, mask, forced);
                return Unit.INSTANCE;
            default:
                int token = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 auth = this.callback;
                int local = this.flags;
                android.support.v4.media.a_2.o((TextParser) this.first, (NotificationResponse) this.second, (Set) this.third, auth, composerFrame, token, local);
                return Unit.INSTANCE;
        }
    }
}
