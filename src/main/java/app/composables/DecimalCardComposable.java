/*
 * Renders an amount card inside a composition: an image from a drawable resource, a spacer, then
 * one or two formatted BigDecimal amounts. invoke takes the Composer first and the changed mask
 * second, and skips the whole body when the mask reports no change and the composer is skipping. A
 * non-null decimal produces two text calls, the decimal through a formatted string resource and
 * the value as plain formatted text. A null decimal produces one text call with the value in that
 * same string resource.
 */
package app.composables;

import app.core2.UiUtils;
import theme.BulletSpanKt;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecimalCardComposable implements Function2 {
    /**
     * Optional; whether it is null is the only thing that chooses between the one-amount and
     * two-amount layouts.
     */
    public final BigDecimal decimal;
    public final Z0.K_2 modifier;
    public final float spacing;
    public final BigDecimal value;
    public final Z0.K_2 label;

    /**
     * The second argument lands in modifier and the last in label; both are passed in the same
     * trailing position of the text calls, modifier for the first or only line and label for the
     * second line.
     */
    public DecimalCardComposable(BigDecimal param1, Z0.K_2 param2, float f, BigDecimal param3, Z0.K_2 textStyle) {
        this.decimal = param1;
        this.modifier = param2;
        this.spacing = f;
        this.value = param3;
        this.label = textStyle;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
        int i = ((Number) b).intValue();
        // Low two bits equal to 2 together with a skipping composer means nothing needs redrawing.
        // For i = 2 with getSkipping() true, the else branch runs skipToGroupEnd; i = 0, 1 or 3,
        // or a composer that is not skipping, renders the body.
        if ((i & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) s).getSkipping()) {
            androidx.compose.ui.Modifier.Companion bVar = androidx.compose.ui.Modifier.Companion;

            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.c_2.j(bVar, 16);

            // Resource id handed to painterResource; the returned painter is the first argument of
            // the image call below.
            int drawable = 2131231178;

            w5.a_2.b(
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                            drawable,
                            s,
                            0
                    ),
                    null,
                    boxModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    s,
                    432,
                    120
            );

            // The same 4.0f goes both to the spacer and into the first padding call of the decimal
            // branch, so editing it changes both.
            float spacerSize = 4.0f;
            H.e_2.b(s, androidx.compose.foundation.layout.c_2.n(bVar, spacerSize));

            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) s;
            Z0.K_2 textStyle = modifier;
            BigDecimal value = this.value;
            BigDecimal decimal = this.decimal;

            // With a decimal both amounts are shown, otherwise only the value
            if (decimal != null) {
                // The two branches use different group keys, so switching between a null and a
                // non-null decimal replaces the group content instead of reusing slots laid out by
                // the other branch.
                composerImpl.startReplaceGroup(-419862206);

                androidx.compose.ui.Modifier textModifier = bVar;
                float labelHorizontalPadding = 0.0f;
                float labelBottomPadding = 0.0f;
                float labelVerticalPadding = 0.0f;
                int padding = 11;

                androidx.compose.ui.Modifier paddingModifier = androidx.compose.foundation.layout.a_2.p(textModifier, labelHorizontalPadding, labelBottomPadding, spacerSize, labelVerticalPadding, padding);

                int colorRes = 2132017434;
                // The decimal is formatted and passed as the single format argument of string
                // resource 2132017434; the else branch feeds the value into the same resource.
                Object[] colorArgs = new Object[] { UiUtils.formatDecimal(decimal) };
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(colorRes, colorArgs, s, 0);
                long color = BulletSpanKt.getColorFromTheme(s, 2131099804);

                int colorRes2 = 2131100621;
                int block = 0;
                int block2 = 65528;

                U.h4_2.b(
                        text,
                        paddingModifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        s,
                        48,
                        0,
                        block2
                );

                float spec = spacing;

                androidx.compose.ui.Modifier labelModifier = androidx.compose.foundation.layout.a_2.p(textModifier, labelHorizontalPadding, spec, labelBottomPadding, labelVerticalPadding, 13);

                // The value is shown here as plain formatted text, not through the string
                // resource, and with a different theme color id than the first line.
                U.h4_2.b(
                        UiUtils.formatDecimal(value),
                        labelModifier,
                        BulletSpanKt.getColorFromTheme(s, colorRes2),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        label,
                        s,
                        block,
                        block,
                        block2
                );
                composerImpl.endReplaceGroup();
            } else {
                // Without a decimal there is a single line, with null where the other branch
                // passes a modifier and yet another theme color id.
                composerImpl.startReplaceGroup(-419244283);
                Object[] args = new Object[] {
                        UiUtils.formatDecimal(value)
                };
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017434, args, s, 0);
                long c = BulletSpanKt.getColorFromTheme(s, 2131100618);
                U.h4_2.b(
                        text,
                        null,
                        c,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        s,
                        0,
                        0,
                        65530
                );

                composerImpl.endReplaceGroup();
            }
        } else {
            ((androidx.compose.runtime.ComposerImpl) s).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
