/*
 * Renders one TextField built from label. A TextStyle derived from the ambient LocalTextStyle, a
 * colour set built from color, fixed Insets and a remembered InputTransformer wrapping onClick are
 * computed in turn and passed into TextFieldKt.TextField.
 */
package app.accountsettings;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;


import app.ui.Insets;

import app.ui.compose.InputTransformer;

import app.ui.screens.ScreenKt;

import app.ui.screens2.ColorScheme;

import app.ui.screens2.ScreenDefaults;

import app.ui.screens2.TextComposable;

import app.ui.screens2.TextFieldKt;

import theme.BulletSpanKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

// Composable content: a text field showing the label, tinted with the given color.

public final class SettingsTextLambda implements Function2 {
    /**
     * color is passed as three of the colour arguments to textFieldColors, with Color.Unspecified
     * in two others.
     */
    public final long color;
    public final String label;
    public final Function1 onClick;

    public SettingsTextLambda(long j, String str, Function1 function1) {
        this.color = j;
        this.label = str;
        this.onClick = function1;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
        // Skips when the low two bits of the changed mask equal 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Copies the current LocalTextStyle, so settings not overridden here are inherited,
            // and replaces its colour with one read from the theme.
            TextStyle textStyle = TextStyle.copy((TextStyle) composerImpl.consume(TextComposable.LocalTextStyle), BulletSpanKt.getColorFromTheme(composerImpl, 2131100618), 0L, null, null, ScreenKt.intToPackedLong(4), null, 0, 0L, null, null, 16777086);
            ColorScheme textFieldColors = ScreenDefaults.textFieldColors(0L, 0L, Color.Unspecified, this.color, this.color, this.color, 0L, Color.Unspecified, composerImpl, 1965971);
            Insets insets = new Insets(7, 7, 115);
            composerImpl.startReplaceableGroup(1262698883);
            // changedInstance compares onClick by identity, so a new lambda instance rebuilds the
            // InputTransformer while the same instance reuses the remembered one.
            boolean changed = composerImpl.changedInstance(this.onClick);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == ComposeEmpty.Empty) {
                rememberedValue = new InputTransformer(this.onClick, 14);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composerImpl.endReplaceableGroup();
            // label is the first argument and the remembered transformer the second; the style,
            // insets and colours built above go further along.
            TextFieldKt.TextField(this.label, function1, null, false, false, textStyle, null, null, null, null, false, null, insets, null, true, 0, 0, null, null, textFieldColors, composerImpl, 0, 24960, 503772);
        }
        return Unit.INSTANCE;
    }
}
