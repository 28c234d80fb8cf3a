package app.classroom;

import app.checkout.FlagSetterLambda;
import app.composables.ComposableLambdas;
import app.compose2.AccountSettingsSupplier;
import app.widgets.WidgetLambdas;

/**
 * Three button bodies chosen by mode. They share one call shape, and only the click lambda and
 * content lambda differ.
 */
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
                e0.m_2 composer = (e0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Only the low two bits of changed are tested. A value of 2 with x() true ends the
                // call after L(), so nothing below runs.
                if((changed & 3) == 2) {
                    e0.q_2 skippingComposer = (e0.q_2) composer;
                    if(skippingComposer.x()) {
                        skippingComposer.L();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                e0.q_2 composerImpl = (e0.q_2) composer;
                composerImpl.R(-812581078);
                Object remembered = composerImpl.G();
                // There is no h() key here, so the lambda is built only when nothing is stored.
                // The first instance, with the state it captured then, is kept afterwards.
                if(remembered == e0.l_2.a) {
                    remembered = new FlagSetterLambda(this.state, 16);
                    composerImpl.b0(remembered);
                }

                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.p(false);
                // The two trailing ints pass through unchanged and are the same in all three
                // modes.
                a5.i_2.u(onClick, null, false, null, null, null, null, ComposableLambdaHolderC.rowLambda, composerImpl, 805306374, 510);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                e0.m_2 composer = (e0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if((changed & 3) == 2) {
                    e0.q_2 skippingComposer = (e0.q_2) composer;
                    if(skippingComposer.x()) {
                        skippingComposer.L();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                e0.q_2 composerImpl = (e0.q_2) composer;
                composerImpl.R(1347858160);
                Object remembered = composerImpl.G();
                if(remembered == e0.l_2.a) {
                    // Same as mode 0 except FlagSetterLambda tag 22 and the content lambda.
                    remembered = new FlagSetterLambda(this.state, 22);
                    composerImpl.b0(remembered);
                }

                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.p(false);
                a5.i_2.u(onClick, null, false, null, null, null, null, ComposableLambdas.buttonContent, composerImpl, 805306374, 510);
                return kotlin.Unit.INSTANCE;
            }
        }

        // This is the default for every mode other than 0 and 1.
        e0.m_2 composer = (e0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if((changed & 3) == 2) {
            e0.q_2 skippingComposer = (e0.q_2) composer;
            if(skippingComposer.x()) {
                skippingComposer.L();
                return kotlin.Unit.INSTANCE;
            }
        }

        e0.q_2 composerImpl = (e0.q_2) composer;
        composerImpl.R(488629917);
        Object remembered = composerImpl.G();
        if(remembered == e0.l_2.a) {
            // AccountSettingsSupplier with tag 12 replaces FlagSetterLambda in this mode.
            remembered = new AccountSettingsSupplier(this.state, 12);
            composerImpl.b0(remembered);
        }

        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
        composerImpl.p(false);
        a5.i_2.u(onClick, null, false, null, null, null, null, WidgetLambdas.buttonContent, composerImpl, 805306374, 510);
        return kotlin.Unit.INSTANCE;
    }
}
