/*
 * Five shared instances render the purchase-screen message texts as Compose content, and they
 * differ only by case index. Each branch first checks the changed flags and skips when the low two
 * bits equal 2 and the composer is skipping. Otherwise it passes one text to h4_2.b. Index 0 uses
 * a fixed escaped literal. Indices 1 and 3 build a text style through K_2.a from TextStyleFactory
 * and the theme color, while indices 2 and 4 pass the theme color directly. PurchaseComposables
 * wraps each instance in a ComposableLambdaImpl.
 */
package app.purchase;

import U.h4_2;
import kotlin.Unit;
import Z0.K_2;
import theme.TextStyleFactory;
import app.util.compose.AppHelpers;
import theme.BulletSpanKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;

public final class PurchaseMessageContent implements Function2 {
    public static final PurchaseMessageContent STEP_ONE = new PurchaseMessageContent(0);

    public static final PurchaseMessageContent STEP_TWO = new PurchaseMessageContent(1);

    public static final PurchaseMessageContent STEP_THREE = new PurchaseMessageContent(2);

    public static final PurchaseMessageContent STEP_FOUR = new PurchaseMessageContent(3);

    public static final PurchaseMessageContent STEP_FIVE = new PurchaseMessageContent(4);

    /**
     * Indices 0 to 3 select their own branch; 4, and any other value, fall to default.
     */
    public final int caseIndex;

    public PurchaseMessageContent(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object $composer, Object it) {
        switch (this.caseIndex) {
            // STEP_ONE: the only branch whose text is an inline literal rather than a string
            // resource. The theme color is passed as a direct argument.
            case 0: {
                Composer composer = (Composer) $composer;
                ComposerImpl composerImpl;
                // Comparing & 3 with 2 ignores every higher flag bit. For example, flags 6 give 6
                // & 3 = 2 and can skip, while flags 1 give 1 and always draw.
                if ((((Number) it).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    h4_2.b("\u82e5\u4f60\u5df2\u7d93\u5b8c\u6210\u8cfc\u8cb7\u537b\u6c92\u6709\u5373\u6642\u66f4\u65b0\u5132\u503c\u5f8c\u7684\u597d\u5e63\u6578\u91cf\uff0c\u8acb\u6309\u4e0b\u78ba\u5b9a\u6309\u9215\u4f86\u91cd\u8a66\u4e00\u6b21\uff0c\u6211\u5011\u6703\u518d\u6b21\u78ba\u8a8d\u8a02\u55ae\uff0c\u5982\u679c\u57f7\u884c\u5f8c\u9084\u662f\u6c92\u6709\u6b0a\u9650\uff0c\u8acb\u9ede\u6b64\u524d\u5f80\u5ba2\u670d\u4e2d\u5fc3\u56de\u5831\u932f\u8aa4\uff0c\u8b1d\u8b1d\u3002",
                            null, BulletSpanKt.getColorFromTheme(composer, 2131100618), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) $composer;
                ComposerImpl composerImpl;
                if ((((Number) it).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // STEP_TWO: the theme color goes into the style built by K_2.a, so the direct
                    // color argument stays 0L.
                    h4_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017577, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null,
                            K_2.a(TextStyleFactory.create(AppHelpers.currentLocalUiConfig(composer), composer), BulletSpanKt.getColorFromTheme(composer, 2131100618), 0L, e1.m_2.Z, null, 0L,
                            null, 0, 0L, null, null, 16777210), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) $composer;
                ComposerImpl composerImpl;
                if ((((Number) it).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // STEP_THREE: same call shape as case 0, but the text comes from a string
                    // resource.
                    h4_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017576, composer, 0), null, BulletSpanKt.getColorFromTheme(composer, 2131100618), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) $composer;
                ComposerImpl composerImpl;
                if ((((Number) it).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // STEP_FOUR: styled the same way as STEP_TWO, with a different string
                    // resource.
                    h4_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017554, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null,
                            K_2.a(TextStyleFactory.create(AppHelpers.currentLocalUiConfig(composer), composer), BulletSpanKt.getColorFromTheme(composer, 2131100618), 0L, e1.m_2.Z, null, 0L,
                            null, 0, 0L, null, null, 16777210), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            // Reached by STEP_FIVE (index 4) and by any index above 3 or below 0.
            default: {
                Composer composer = (Composer) $composer;
                ComposerImpl composerImpl;
                if ((((Number) it).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same call shape as STEP_THREE, with its own string resource.
                    h4_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017555, composer, 0), null, BulletSpanKt.getColorFromTheme(composer, 2131100618), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
