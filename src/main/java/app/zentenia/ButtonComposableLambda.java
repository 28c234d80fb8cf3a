/*
 * Renders one of two pieces of Compose content from a single Function2 that takes a Composer and
 * an Integer changed mask. Kind 0 turns its SortOrder into a PlayerAction, wraps it with
 * rememberComposableLambda and passes it, with a resolved string, to f_2.f. Kind 1 passes its
 * ZenteNiaProps, flag and callback to Zc.H_2.g. Both branches first check whether the call can be
 * skipped.
 */
package app.zentenia;

import app.compose.ZenteNiaProps;
import app.api.SortOrder;
import g5.f_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The constructor fixes kind by its parameter types: SortOrder data gives 0 and ZenteNiaProps
 * data gives 1. invoke's cast of data therefore always matches.
 */
public final class ButtonComposableLambda implements Function2 {

    public final int kind;
    public final Function1 callback;
    public final boolean enabled;
    /**
     * Holds the SortOrder for kind 0 or the ZenteNiaProps for kind 1; only invoke's branch for the
     * matching kind reads it back.
     */
    public final Object data;

    public ButtonComposableLambda(SortOrder data, Function1 callback, boolean enabled) {
        this.kind = 0;
        this.data = data;
        this.callback = callback;
        this.enabled = enabled;
    }

    public ButtonComposableLambda(boolean enabled, ZenteNiaProps data, Function1 callback) {
        this.kind = 1;
        this.enabled = enabled;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) obj1;

                int mask0 = ((Number) obj2).intValue();
                // Skips when the low two bits of the mask equal 2 and the composer is skipping. A
                // mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 3 gives 3 and always
                // runs the body.
                if ((mask0 & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer0).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer0).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // A new PlayerAction is built on every run that is not skipped.
                // rememberComposableLambda keeps one lambda for the fixed group key across
                // recompositions and updates it with this block.
                f_2.f(
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018409, composer0, 0),
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                                -1488154877,
                                true,
                                new PlayerAction(
                                        (SortOrder) this.data,
                                        this.callback,
                                        this.enabled
                                ),
                                composer0,
                                54
                        ),
                        0L,
                        0.0f,
                        0L,
                        composer0,
                        3072,
                        118
                );

                return Unit.INSTANCE;

            default:
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) obj1;

                int mask1 = ((Number) obj2).intValue();
                // Same skip rule as the kind 0 branch.
                if ((mask1 & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer1).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer1).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // This is the same call and argument order as DelegatingComposableLambda's kind 1.
                // Here the static c_2.c takes the place of a stored modifier, and the changed mask
                // is a fixed 6 rather than one rebuilt from stored bits.
                Zc.H_2.g(
                        androidx.compose.foundation.layout.c_2.c,
                        this.enabled,
                        (ZenteNiaProps) this.data,
                        this.callback,
                        composer1,
                        6
                );

                return Unit.INSTANCE;
        }
    }
}
