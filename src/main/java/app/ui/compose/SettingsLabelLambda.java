/*
 * Draws one fixed text label per instance inside a composable scope: invoke gets the composer and
 * an int, skips the group when that int and the composer allow it, and otherwise calls
 * TextComposable.text with the string looked up for the number that id selects. Some cases also
 * pass a theme color or a label style. Every path returns VoidValue.INSTANCE.
 */
package app.ui.compose;

import app.ui.helpers.TextColors;
import app.ui.screens2.LocalColorKey;
import app.ui.screens2.TextComposable;
import app.ui.screens2.ThemeColors;
import app.util.compose.AppHelpers;
import base.VoidValue;
import theme.BulletSpanKt;
import composition.ComposeScope;
import composition.ComposeScopeImpl;
import functions.BiCallback;
import strings.CommentItemRenderer;
import styles.TextStyleFactory;
import typography.LabelStyle;

/**
 * Composable text labels for the settings screens; {@link #id} selects which label is drawn.
 */
public final class SettingsLabelLambda implements BiCallback {
    /**
     * Each constant's name carries the number its case passes to getString, so a name and its case
     * must change together; the eleven constants cover ids 0 to 10.
     */
    public static final SettingsLabelLambda LABEL_2132017216 = new SettingsLabelLambda(0);
    public static final SettingsLabelLambda LABEL_2132017407 = new SettingsLabelLambda(1);
    public static final SettingsLabelLambda LABEL_2132018487 = new SettingsLabelLambda(2);
    public static final SettingsLabelLambda LABEL_2132018485 = new SettingsLabelLambda(3);
    public static final SettingsLabelLambda LABEL_2132018486 = new SettingsLabelLambda(4);
    public static final SettingsLabelLambda LABEL_2132018479 = new SettingsLabelLambda(5);
    public static final SettingsLabelLambda LABEL_2132018481 = new SettingsLabelLambda(6);
    public static final SettingsLabelLambda LABEL_2132017488 = new SettingsLabelLambda(7);
    public static final SettingsLabelLambda LABEL_2132017259 = new SettingsLabelLambda(8);
    public static final SettingsLabelLambda LABEL_2132017258 = new SettingsLabelLambda(9);
    public static final SettingsLabelLambda LABEL_2132017238 = new SettingsLabelLambda(10);

    /**
     * No range check: id 10, any value above it and any negative value fall to the default branch.
     */
    public final int id;

    public SettingsLabelLambda(int id) {
        this.id = id;
    }

    /**
     * obj must be a ComposeScope and obj2 a Number; other types throw ClassCastException at the
     * casts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScopeImpl composerImpl;
        // Each case repeats the same skip-or-draw shape; only the looked-up number, color and
        // style arguments differ.
        switch (this.id) {
            case 0:
                ComposeScope composer = (ComposeScope) obj;
                // Skipped only when the low two bits of obj2 are binary 10 and the composer
                // reports it can skip: 2 and 6 qualify, while 0, 1 and 3 always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer).isSkippable()) {
                    composerImpl.skipGroup();
                } else {
                    // Styled label: the style comes from TextStyleFactory.forConfig on the current
                    // UI config and is copied with theme color 2131100618 and TextColors.EMPHASIS;
                    // case 8 and the default reuse this form.
                    TextComposable.text(CommentItemRenderer.getString(composer, 2132017216), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, LabelStyle.copy(TextStyleFactory.forConfig(AppHelpers.currentLocalUiConfig(composer), composer), BulletSpanKt.getColorFromTheme(composer, 2131100618), 0L, TextColors.EMPHASIS, null, 0L, null, 0, 0L, null, null, 16777210), composer, 0, 0, 65534);
                    break;
                }
                break;
            case 1:
                ComposeScope composer2 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer2).isSkippable()) {
                    ((ComposeScopeImpl) composer2).skipGroup();
                } else {
                    // Plain label with no color or style argument.
                    TextComposable.text(CommentItemRenderer.getString(composer2, 2132017407), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                }
                break;
            case 2:
                ComposeScope composer3 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer3).isSkippable()) {
                    ((ComposeScopeImpl) composer3).skipGroup();
                } else {
                    // Cases 2 to 6 match case 1 except for the number given to getString, which
                    // matches the constant for that id.
                    TextComposable.text(CommentItemRenderer.getString(composer3, 2132018487), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    break;
                }
                break;
            case 3:
                ComposeScope composer4 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer4).isSkippable()) {
                    ((ComposeScopeImpl) composer4).skipGroup();
                } else {
                    TextComposable.text(CommentItemRenderer.getString(composer4, 2132018485), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                }
                break;
            case 4:
                ComposeScope composer5 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer5).isSkippable()) {
                    ((ComposeScopeImpl) composer5).skipGroup();
                } else {
                    TextComposable.text(CommentItemRenderer.getString(composer5, 2132018486), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                }
                break;
            case 5:
                ComposeScope composer6 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer6).isSkippable()) {
                    ((ComposeScopeImpl) composer6).skipGroup();
                } else {
                    TextComposable.text(CommentItemRenderer.getString(composer6, 2132018479), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                    break;
                }
                break;
            case 6:
                ComposeScope composer7 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer7).isSkippable()) {
                    ((ComposeScopeImpl) composer7).skipGroup();
                } else {
                    TextComposable.text(CommentItemRenderer.getString(composer7, 2132018481), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    break;
                }
                break;
            case 7:
                ComposeScope composer8 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer8).isSkippable()) {
                    ((ComposeScopeImpl) composer8).skipGroup();
                } else {
                    // Case 7 passes theme color 2131100621 as the third argument and a style built
                    // from the ThemeColors read through LocalColorKey.COLORS, rather than the
                    // config-based style.
                    TextComposable.text(CommentItemRenderer.getString(composer8, 2132017488), null, BulletSpanKt.getColorFromTheme(composer8, 2131100621), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleFactory.forColors((ThemeColors) ((ComposeScopeImpl) composer8).read(LocalColorKey.COLORS), composer8), composer8, 0, 0, 65530);
                    break;
                }
                break;
            case 8:
                ComposeScope composer9 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer9).isSkippable()) {
                    ((ComposeScopeImpl) composer9).skipGroup();
                } else {
                    // Same styled form as case 0, drawing the string for 2132017259.
                    TextComposable.text(CommentItemRenderer.getString(composer9, 2132017259), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, LabelStyle.copy(TextStyleFactory.forConfig(AppHelpers.currentLocalUiConfig(composer9), composer9), BulletSpanKt.getColorFromTheme(composer9, 2131100618), 0L, TextColors.EMPHASIS, null, 0L, null, 0, 0L, null, null, 16777210), composer9, 0, 0, 65534);
                    break;
                }
                break;
            case 9:
                ComposeScope composer10 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer10).isSkippable()) {
                    ((ComposeScopeImpl) composer10).skipGroup();
                } else {
                    // Color 2131100618 goes in as the third argument with no style, unlike cases 0
                    // and 8, where it is folded into the style copy.
                    TextComposable.text(CommentItemRenderer.getString(composer10, 2132017258), null, BulletSpanKt.getColorFromTheme(composer10, 2131100618), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131066);
                    break;
                }
                break;
            default:
                // Reached for id 10 and for any id no case names.
                ComposeScope composer11 = (ComposeScope) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer11).isSkippable()) {
                    ((ComposeScopeImpl) composer11).skipGroup();
                } else {
                    TextComposable.text(CommentItemRenderer.getString(composer11, 2132017238), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, LabelStyle.copy(TextStyleFactory.forConfig(AppHelpers.currentLocalUiConfig(composer11), composer11), BulletSpanKt.getColorFromTheme(composer11, 2131100618), 0L, TextColors.EMPHASIS, null, 0L, null, 0, 0L, null, null, 16777210), composer11, 0, 0, 65534);
                    break;
                }
                break;
        }
        // The result carries no value; each path, drawn or skipped, returns the same instance.
        return VoidValue.INSTANCE;
    }
}
