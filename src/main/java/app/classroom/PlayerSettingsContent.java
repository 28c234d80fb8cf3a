package app.classroom;

import announcement.DispatchLambda2;
import announcement.MultiActionLambda;
import com.belvalia.belvalia.data.classroom.PlayerSettingProps;

/**
 * mode 0 draws the settings dialog body. Any other mode wraps a mode 0 instance, so mode 0 must
 * stay the body.
 */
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

                PlayerSettingsDialogFragment fragment = this.viewModel;
                PlayerSettingsViewModel settingsViewModel = fragment.getViewModel();
                e0.q_2 composerImpl = (e0.q_2) composer;
                composerImpl.R(1255428142);
                // The MultiActionLambda is rebuilt only when h(fragment) reports a change or
                // nothing is stored yet. Otherwise the stored instance is reused.
                boolean fragmentChanged = composerImpl.h(fragment);
                Object remembered = composerImpl.G();
                e0.Q_2 empty = e0.l_2.a;
                if(fragmentChanged || remembered == empty) {
                    remembered = new MultiActionLambda(6, fragment);
                    composerImpl.b0(remembered);
                }

                kotlin.jvm.functions.Function1 onSettingSelected = (kotlin.jvm.functions.Function1) remembered;
                composerImpl.p(false);
                // settingProps is read three separate times, so each callback comes from the value
                // current at its own read.
                kotlin.jvm.functions.Function1 onSubtitleSelected = ((PlayerSettingProps) fragment.getViewModel().settingProps.getValue()).getOnSubtitleSelected();
                kotlin.jvm.functions.Function1 onQualitySelected = ((PlayerSettingProps) fragment.getViewModel().settingProps.getValue()).getOnQualitySelected();
                kotlin.jvm.functions.Function1 onSpeedSelected = ((PlayerSettingProps) fragment.getViewModel().settingProps.getValue()).getOnSpeedSelected();
                composerImpl.R(1255439244);
                boolean fragmentChanged1 = composerImpl.h(fragment);
                Object rememberedDismiss = composerImpl.G();
                // The dismiss lambda follows the same reuse rule, keyed on the same fragment.
                if(fragmentChanged1 || rememberedDismiss == empty) {
                    rememberedDismiss = new DispatchLambda2(6, fragment);
                    composerImpl.b0(rememberedDismiss);
                }

                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedDismiss;
                composerImpl.p(false);
                com.facebook.login.r_2.h(null, settingsViewModel, onSettingSelected, onSubtitleSelected, onQualitySelected, onSpeedSelected, onDismiss, composerImpl, 0);
                return kotlin.Unit.INSTANCE;
            }
        }

        e0.m_2 composer = (e0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if((changed & 3) == 2) {
            e0.q_2 skippingComposer = (e0.q_2) composer;
            if(skippingComposer.x()) {
                skippingComposer.L();
                return kotlin.Unit.INSTANCE;
            }
        }

        // Every mode other than 0 lands here and nests a new mode 0 instance as the inner content.
        theme.ThemeKt.AppTheme(false, m0.b_2.c(458443732, new PlayerSettingsContent(this.viewModel, 0), composer), composer, 48);
        return kotlin.Unit.INSTANCE;
    }
}
