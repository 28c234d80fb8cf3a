/*
 * Supplies the bodies of several shared composable lambdas, one singleton per kind. Every kind
 * first skips when bit 0 is clear, the slot reads unchanged and the composer allows skipping.
 * Otherwise, kinds 0, 1, 4 and any higher kind pass the same drawable painter to t1_2.a. Kind 2
 * passes a string resource with a derived style to h4_2.b, and kind 3 passes another string with
 * the theme color and typography to h4_2.b.
 */
package app.checkout;

import U.h4_2;
import U.j4_2;
import U.k4_2;
import U.t1_2;
import theme.BulletSpanKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import theme.TextStyleFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderComposables implements Function2 {
    public final int kind;

    /**
     * ICON, ICON_ALT and LARGE_ICON produce identical content and back CheckoutLambdas,
     * CouponLambdas and ButtonLambdas.largeIconButton; TEXT and TITLE back
     * ButtonLambdas.textButton and titleButton.
     */
    public static final PlaceholderComposables ICON = new PlaceholderComposables(0);
    public static final PlaceholderComposables ICON_ALT = new PlaceholderComposables(1);
    public static final PlaceholderComposables TEXT = new PlaceholderComposables(2);
    public static final PlaceholderComposables TITLE = new PlaceholderComposables(3);
    public static final PlaceholderComposables LARGE_ICON = new PlaceholderComposables(4);

    public PlaceholderComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    t1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231048, composerImpl, 0), null, null, 0L, composerImpl, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composerImpl = (ComposerImpl) (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    t1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231048, composerImpl, 0), null, null, 0L, composerImpl, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composerImpl = (ComposerImpl) (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes the default style, the theme color and e1.m_2.Z to Z0.K_2.a and hands
                    // its result to h4_2.b as the style. The color argument of h4_2.b stays 0L
                    // here, whereas kind 3 passes the color in that position.
                    h4_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018484, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Z0.K_2.a(TextStyleFactory.defaultStyle(e4.r_2.F(composerImpl), composerImpl), BulletSpanKt.getColorFromTheme(composerImpl, 2131100618), 0L, e1.m_2.Z, null, 0L, null, 0, 0L, null, null, 16777210), composerImpl, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composerImpl = (ComposerImpl) (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018483, composerImpl, 0);
                    long themeColor = BulletSpanKt.getColorFromTheme(composerImpl, 2131100618);
                    androidx.compose.runtime.ProvidableCompositionLocal localKey = k4_2.b;
                    // The typography comes from the composition local k4_2.b at this point in the
                    // tree and is cast to j4_2 before TextStyleFactory.fromTheme builds the style
                    // from it.
                    j4_2 typography = (j4_2) composerImpl.consume(localKey);
                    h4_2.b(string, null, themeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleFactory.fromTheme(typography, composerImpl), composerImpl, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    t1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231048, composerImpl, 0), null, null, 0L, composerImpl, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
