package app.zentenia;

import billing.CoreUtils;
import android.support.v4.media.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * FlagComposableLambda
 *
 * This class is a lightweight adapter that conditionally invokes one of
 * two underlying composable functions depending on the "kind" value.
 * It allows the app to use a single Function2 signature for multiple UI
 * toggles without duplicating classes.
 */
public final class FlagComposableLambda implements Function2 {

    // Determines which composable wrapper this instance represents.
    public final int kind;

    // Flag passed to the underlying composable.
    public final boolean state;

    // Callback passed to the underlying composable.
    public final Function1 handler;

    // Bitmask representing which composable inputs have changed.
    public final int changedBits;

    // Modifier passed to the underlying composable.
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Any kind other than 0 selects SwitchRow.
     */
    public FlagComposableLambda(androidx.compose.ui.Modifier modifier, boolean state, Function1 handler, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.handler = handler;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;     // extract kind for switch
        // A null or non-Integer second argument throws on the following cast. Its value is
        // otherwise ignored, and the stored changedBits are used instead.
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).getClass();   // null-check on Integer unboxing

        switch (kind) {

            // kind == 0 → first composable
            case 0:
                // Bit 0 is forced on before a0. For example, changedBits 2 becomes 3, and an odd
                // value is unchanged.
                int adjustedChanged0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                // Both callees take the flags first and the composer second, then handler,
                // modifier and state. This differs from the constructor order, so keep the two
                // lists aligned by name.
                a_2.i(
                        adjustedChanged0,
                        cmp,
                        handler,
                        modifier,
                        state
                );

                return Unit.INSTANCE;

            // Default (kind == 1) → CoreUtils.SwitchRow
            default:
                int adjustedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                CoreUtils.SwitchRow(
                        adjustedChanged1,
                        cmp,
                        handler,
                        modifier,
                        state
                );

                return Unit.INSTANCE;
        }
    }
}
