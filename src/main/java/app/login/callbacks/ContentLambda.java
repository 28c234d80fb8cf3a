package app.login.callbacks;

import y0.W;

/**
 * Two shared instances; kind 0 draws directly, any other kind renders the cached kind 0 content
 * through ComposableCache.cachedIcon.
 */
public final class ContentLambda implements ld.n_2 {
    public final int kind;
    public static final ContentLambda ICON_CONTENT = new ContentLambda(0);
    public static final ContentLambda BUTTON_CONTENT = new ContentLambda(1);

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                e0.m_2 composer = (e0.m_2) p1;
                e0.q_2 composerImpl;
                // Skip the group when nothing changed and skipping is allowed
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (e0.q_2) composer).x()) {
                    composerImpl.L();
                } else {
                    e4.r_2.p(androidx.compose.foundation.a_2.b(r0.n_2.X, d5.l_2.t(composer, 2131100592), W.a_3), composer, 0);
                }
                return Yc.C_2.a;
            }
            default: {
                e0.m_2 composer2 = (e0.m_2) p1;
                e0.q_2 composerImpl2;
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl2 = (e0.q_2) composer2).x()) {
                    composerImpl2.L();
                } else {
                    // ComposableCache is read only when this runs, not during ContentLambda's
                    // static setup, so the two classes load without a cycle.
                    theme.ThemeKt.AppTheme(false, ComposableCache.cachedIcon, composer2, 48);
                }
                return Yc.C_2.a;
            }
        }
    }
}
