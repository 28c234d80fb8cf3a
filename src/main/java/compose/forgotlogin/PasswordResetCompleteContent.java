/*
 * Builds the Compose content for the password-reset result. The themed branch creates a fresh
 * mode-0 instance for the same fragment. Mode 0 reads the email from the fragment's view model,
 * formats it into a string resource and passes that text, together with a remembered done
 * callback, to FirstViewHolder.resultScreen. Both branches share only the fragment reference and
 * return the unit singleton that the two-argument callback contract expects.
 */
package compose.forgotlogin;

import actions.FragmentAction;

import callbacks.Callback0;
import callbacks.Callback2;

import com.belvalia.belvalia.ui.login.forgotlogin.PasswordResetCompleteFragment;

import core.UnitValue;

import lambdas.ComposableLambdaFactory;

import resources.StringResources;

import screens.FirstViewHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Mode 0 draws the password-reset result screen. Any other mode wraps a mode-0 instance in a
 * composable lambda and passes it to the app theme (ThemeKt.AppTheme).
 */
public final class PasswordResetCompleteContent implements Callback2 {
    /**
     * Provides the email through its view model, and the done action (FragmentAction mode 25) is
     * bound to it.
     */
    public final PasswordResetCompleteFragment fragment;
    /**
     * Fixed per instance; the themed branch always builds its inner instance with 0, so wrapping
     * happens only once.
     */
    public final int attrIdOrAttrResId;

    public PasswordResetCompleteContent(PasswordResetCompleteFragment passwordResetCompleteFragment, int i) {
        this.attrIdOrAttrResId = i;
        this.fragment = passwordResetCompleteFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.attrIdOrAttrResId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when the changed flags allow it and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The email is the single format argument and is re-read from the view model
                    // on every composition pass that is not skipped.
                    String message = StringResources.stringResource(2132017709, new Object[]{((ShareUtils) this.fragment.viewModel.getValue()).email}, composer);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replace group reserves a stable slot, so the cached callback is found at
                    // the same position on each pass.
                    composerImpl.startReplaceGroup(1815466801);
                    boolean changedInstance = composerImpl.changedInstance(this.fragment);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new FragmentAction is created only on first composition (Empty sentinel)
                    // or for a different fragment instance; otherwise the cached one is reused, so
                    // resultScreen sees the same callback object.
                    if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new FragmentAction(25, this.fragment);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Callback0 onDone = (Callback0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    FirstViewHolder.resultScreen(2132017710, message, onDone, composerImpl, 0, 0);
                } else {
                    ((ComposerImpl) composer).skipCurrentGroup();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // Same test as mode 0: skip only when the low two bits of the changed mask equal 2
                // and the composer reports it is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The constant key passed to composableLambda lets the composer match this
                    // lambda on later passes.
                    theme.ThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(1159657427, new PasswordResetCompleteContent(this.fragment, 0), composer2), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipCurrentGroup();
                }
                return unit;
        }
    }
}
