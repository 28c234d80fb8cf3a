/*
 * Supplies the Compose content of a PlayerSettingsDialogFragment, held in the field named
 * viewModel. Any mode other than 0 wraps the body in AppTheme through a remembered composable
 * lambda whose body is a new mode-0 instance. Mode 0 is that body: it reads the fragment's
 * PlayerSettingsViewModel and current PlayerSettingProps and passes the view model, three
 * selection callbacks and two remembered handlers to r_2.h.
 */
package app.classroom;

import announcement.DispatchLambda2;
import announcement.MultiActionLambda;
import com.belvalia.belvalia.data.classroom.PlayerSettingProps;

public final class PlayerSettingsContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final PlayerSettingsDialogFragment viewModel;

    public PlayerSettingsContent(PlayerSettingsDialogFragment viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skips the whole body when the low two bits of changed equal 2 and the composer
                // allows skipping.
                if((changed & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl skippingComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if(skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                PlayerSettingsDialogFragment fragment = this.viewModel;
                PlayerSettingsViewModel settingsViewModel = fragment.getViewModel();
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(1255428142);
                // The setting handler is rebuilt when the fragment differs from the last
                // composition or nothing is remembered yet, so it never keeps an earlier fragment.
                boolean fragmentChanged = composerImpl.changed(fragment);
                Object remembered = composerImpl.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                if(fragmentChanged || remembered == empty) {
                    remembered = new MultiActionLambda(6, fragment);
                    composerImpl.updateRememberedValue(remembered);
                }

                kotlin.jvm.functions.Function1 onSettingSelected = (kotlin.jvm.functions.Function1) remembered;
                composerImpl.endReplaceGroup();
                // The three callbacks are read from settingProps on every composition rather than
                // remembered, so a new PlayerSettingProps value is picked up whenever this body
                // recomposes.
                kotlin.jvm.functions.Function1 onSubtitleSelected = ((PlayerSettingProps) fragment.getViewModel().settingProps.getValue()).getOnSubtitleSelected();
                kotlin.jvm.functions.Function1 onQualitySelected = ((PlayerSettingProps) fragment.getViewModel().settingProps.getValue()).getOnQualitySelected();
                kotlin.jvm.functions.Function1 onSpeedSelected = ((PlayerSettingProps) fragment.getViewModel().settingProps.getValue()).getOnSpeedSelected();
                composerImpl.startReplaceGroup(1255439244);
                boolean fragmentChanged1 = composerImpl.changed(fragment);
                Object rememberedDismiss = composerImpl.rememberedValue();
                // The dismiss handler follows the same rebuild rule as the setting handler, in its
                // own group and slot.
                if(fragmentChanged1 || rememberedDismiss == empty) {
                    rememberedDismiss = new DispatchLambda2(6, fragment);
                    composerImpl.updateRememberedValue(rememberedDismiss);
                }

                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedDismiss;
                composerImpl.endReplaceGroup();
                com.facebook.login.r_2.h(null, settingsViewModel, onSettingSelected, onSubtitleSelected, onQualitySelected, onSpeedSelected, onDismiss, composerImpl, 0);
                return kotlin.Unit.INSTANCE;
            }
        }

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The outer entry applies the same skip test before installing the theme.
        if((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl skippingComposer = (androidx.compose.runtime.ComposerImpl) composer;
            if(skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }

        // AppTheme receives the mode-0 body as content, wrapped by rememberComposableLambda so the
        // same composable lambda object is kept across recompositions.
        theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(458443732, true, new PlayerSettingsContent(this.viewModel, 0), composer, 54), composer, 48);
        return kotlin.Unit.INSTANCE;
    }
}
