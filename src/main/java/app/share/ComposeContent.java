package app.share;

import kotlin.Unit;

import y0.W;

/**
 * One class serves two composable bodies chosen by kind: 0 draws the background, any other kind
 * wraps the shared background lambda.
 */
public final class ComposeContent implements kotlin.jvm.functions.Function2 {
    public static final ComposeContent themedBackground = new ComposeContent(1);
    public static final ComposeContent background = new ComposeContent(0);
    public final int kind;

    public ComposeContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Skips to the group end when nothing changed and the composer may skip.
        switch (this.kind) {
            case 0:
                e0.m_2 composer = (e0.m_2) obj;
                // Low two bits equal to 2 mean no inputs changed; any other value always runs the
                // body.
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.q_2) composer).x()) {
                    e4.r_2.p(androidx.compose.foundation.a_2.b(r0.n_2.X, d5.l_2.t(composer, 2131100592), W.a_3), composer, 0);
                } else {
                    ((e0.q_2) composer).L();
                }
                return Unit.INSTANCE;
            default:
                e0.m_2 composer2 = (e0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.q_2) composer2).x()) {
                    // Reads ComposeSingletons.backgroundLambda, so that holder must be initialised
                    // before this body runs.
                    theme.ThemeKt.AppTheme(false, ComposeSingletons.backgroundLambda, composer2, 48);
                } else {
                    ((e0.q_2) composer2).L();
                }
                return Unit.INSTANCE;
        }
    }
}
