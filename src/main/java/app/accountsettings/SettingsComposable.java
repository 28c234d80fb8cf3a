/*
 * Compose lambdas for the account settings screen, chosen by kind, that nest into one another. The
 * default kind wraps kind 2 in AppTheme, kind 2 renders the scaffold with the current UserInfo,
 * kind 1 renders a CommentItemRenderer whose content is kind 0, and kind 0 renders an
 * ActionButton. Each branch first checks the changed mask and may skip its whole body.
 */
package app.accountsettings;

import kotlin.Unit;

import app.db.entity.UserInfo;

import app.ui3.UiHelpers;

import app.ui.screens2.ActionButton;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;


import widgets.CommentItemRenderer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

import ui.ModifierCompanion;

public final class SettingsComposable implements Function2 {
    /**
     * Any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;
    public final AccountSettings accountSettings;

    public SettingsComposable(AccountSettings accountSettings, int i) {
        this.kind = i;
        this.accountSettings = accountSettings;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                // obj2 is the Compose changed mask; when its low two bits equal 2 and the composer
                // is skipping, the earlier output is kept and nothing below runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    composerImpl.startReplaceableGroup(1651264373);
                    // The SettingsActions click handler is rebuilt only when accountSettings
                    // changed or no value was remembered yet, so recompositions with the same
                    // screen hand ActionButton the same Function0.
                    boolean changed = composerImpl.changed(this.accountSettings);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == ComposeEmpty.Empty) {
                        rememberedValue = new SettingsActions(this.accountSettings, 2);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Closes the group opened before the remember step; the two calls must stay
                    // paired.
                    composerImpl.endReplaceableGroup();
                    ActionButton.render(function0, null, false, null, ButtonDefaults.INSTANCE, composerImpl, 24576, 14);
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    CommentItemRenderer.render(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018305, composerImpl2, 0), androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f), ComposableLambdaFactory.composableLambda(-1612600282, new SettingsComposable(this.accountSettings, 0), composerImpl2), null, 0L, 0.0f, 0L, composerImpl2, 432, 120);
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl3.getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The UserInfo passed is the current value read from the view model's
                    // userInfoLiveData through collectAsLifecycleState, with a null Modifier.
                    this.accountSettings.renderScaffold(0, composerImpl3, null, (UserInfo) UiHelpers.collectAsLifecycleState(this.accountSettings.getAccountViewModel().userInfoLiveData, composerImpl3).getValue());
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl4 = (ComposerImpl) ((Composer) obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl4.getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    // Top-level entry: the theme's content is a new kind 2 lambda on the same
                    // AccountSettings.
                    theme.ThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(-1392355796, new SettingsComposable(this.accountSettings, 2), composerImpl4), composerImpl4, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
