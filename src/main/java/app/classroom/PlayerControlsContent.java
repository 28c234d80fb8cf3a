/*
 * Composes one of three clickable elements bound to a shared MutableState, picked by mode. Each
 * branch first honors Compose skipping, then remembers a click handler built around the state and
 * passes it with a fixed content lambda to a5.i_2.u. Mode 0 pairs FlagSetterLambda with 16 and
 * ComposableLambdaHolderC.rowLambda, mode 1 pairs FlagSetterLambda with 22 and
 * ComposableLambdas.buttonContent, and any other mode pairs AccountSettingsSupplier with 12 and
 * WidgetLambdas.buttonContent.
 */
package app.classroom;

import app.checkout.FlagSetterLambda;
import app.composables.ComposableLambdas;
import app.compose2.AccountSettingsSupplier;
import app.widgets.WidgetLambdas;

public final class PlayerControlsContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public PlayerControlsContent(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the body is skipped and the earlier output stays; otherwise it recomposes.
                if((changed & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl skippingComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if(skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // The replace group brackets the remember so the handler keeps the same slot
                // position across recompositions; start and end must stay paired.
                composerImpl.startReplaceGroup(-812581078);
                Object remembered = composerImpl.rememberedValue();
                // The handler is built only when the slot is empty, then reused on every later
                // recomposition; no key is compared, and it captures this object's final state
                // field.
                if(remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new FlagSetterLambda(this.state, 16);
                    composerImpl.updateRememberedValue(remembered);
                }

                // Reusing one handler instance keeps this argument identical between
                // recompositions.
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.endReplaceGroup();
                a5.i_2.u(onClick, null, false, null, null, null, null, ComposableLambdaHolderC.rowLambda, composerImpl, 805306374, 510);
                return kotlin.Unit.INSTANCE;
            }
            // Mode 1 differs from mode 0 only in the group key, the FlagSetterLambda number and
            // the content lambda.
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if((changed & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl skippingComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if(skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(1347858160);
                Object remembered = composerImpl.rememberedValue();
                if(remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new FlagSetterLambda(this.state, 22);
                    composerImpl.updateRememberedValue(remembered);
                }

                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.endReplaceGroup();
                a5.i_2.u(onClick, null, false, null, null, null, null, ComposableLambdas.buttonContent, composerImpl, 805306374, 510);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Every mode other than 0 and 1 lands here, for example 2.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl skippingComposer = (androidx.compose.runtime.ComposerImpl) composer;
            if(skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }

        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(488629917);
        Object remembered = composerImpl.rememberedValue();
        if(remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Here the handler is an AccountSettingsSupplier over the same state rather than a
            // FlagSetterLambda.
            remembered = new AccountSettingsSupplier(this.state, 12);
            composerImpl.updateRememberedValue(remembered);
        }

        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
        composerImpl.endReplaceGroup();
        a5.i_2.u(onClick, null, false, null, null, null, null, WidgetLambdas.buttonContent, composerImpl, 805306374, 510);
        return kotlin.Unit.INSTANCE;
    }
}
