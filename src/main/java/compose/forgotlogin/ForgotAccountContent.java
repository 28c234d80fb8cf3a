/*
 * Builds the forgot-account form in Compose. Mode 0 collects the fragment's store as a State and
 * remembers five callbacks bound to the fragment. It then passes them, three string resource ids
 * and the current UiState to FirstViewHolder.formScreen. ForgotAccountActions modes 0, 1 and 2
 * provide navigate-up, navigation and the INITIAL dispatch, and ForgotAccountCallbacks modes 1 and
 * 2 fill the two Callback1 slots. The themed branch only nests a mode-0 instance inside the app
 * theme.
 */
package compose.forgotlogin;

import callbacks.Callback0;
import callbacks.Callback1;
import callbacks.Callback2;

import com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountFragment;

import core.UnitValue;

import flows.CircularArrayIterator;

import lambdas.ComposableLambdaFactory;

import loginform.SignInEvent;
import app.signin.UiState;

import screens.FirstViewHolder;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Mode 0 draws the forgot-account form. Any other mode wraps a mode-0 instance in a composable
 * lambda passed to the app theme (ThemeKt.AppTheme).
 */
public final class ForgotAccountContent implements Callback2 {
    /**
     * Every remembered callback is keyed on this object through changedInstance, so handing in a
     * different fragment instance rebuilds all five.
     */
    public final ForgotAccountFragment fragment;
    /**
     * 0 selects the form; the themed branch always passes 0 to its inner instance, so nesting
     * stops after one level.
     */
    public final int attrIdOrAttrResId;

    public ForgotAccountContent(ForgotAccountFragment forgotAccountFragment, int i) {
        this.attrIdOrAttrResId = i;
        this.fragment = forgotAccountFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.attrIdOrAttrResId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when the changed flags allow it and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ForgotAccountFragment forgotAccountFragment = this.fragment;
                    // Reading state.getValue() during composition further down subscribes this
                    // group to the State, so a new store value triggers recomposition with the
                    // fresh UiState.
                    State state = CircularArrayIterator.collectAsLifecycleStateWith(forgotAccountFragment.getViewModel().getStore(), SignInEvent.INITIAL, composer, 48);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each callback sits in its own replace group with a distinct key, so the five
                    // remembered slots stay apart and keep their order across passes.
                    composerImpl.startReplaceGroup(840564180);
                    boolean changedInstance = composerImpl.changedInstance(forgotAccountFragment);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // Empty is the slot content before anything was remembered; it is fetched once
                    // and compared by identity in all five checks.
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Rebuild only on first composition or for a different fragment; reusing the
                    // cached instance means formScreen receives the same callback object on later
                    // passes.
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = new ForgotAccountActions(forgotAccountFragment, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceGroup();
                    Callback0 onNavigateUp = (Callback0) rememberedValue;
                    composerImpl.startReplaceGroup(840568030);
                    boolean changedInstance2 = composerImpl.changedInstance(forgotAccountFragment);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ForgotAccountActions(forgotAccountFragment, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    composerImpl.endReplaceGroup();
                    Callback0 onNavigate = (Callback0) rememberedValue2;
                    composerImpl.startReplaceGroup(840573119);
                    boolean changedInstance3 = composerImpl.changedInstance(forgotAccountFragment);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == empty) {
                        // ForgotAccountCallbacks mode 1 fills the first Callback1 slot, and mode 2
                        // built below fills the second.
                        rememberedValue3 = new ForgotAccountCallbacks(forgotAccountFragment, 1);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    composerImpl.endReplaceGroup();
                    Callback1 firstFieldCallback = (Callback1) rememberedValue3;
                    composerImpl.startReplaceGroup(840575100);
                    boolean changedInstance4 = composerImpl.changedInstance(forgotAccountFragment);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == empty) {
                        rememberedValue4 = new ForgotAccountCallbacks(forgotAccountFragment, 2);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    composerImpl.endReplaceGroup();
                    Callback1 secondFieldCallback = (Callback1) rememberedValue4;
                    // Unlike the callbacks, which are cached, the UiState is read fresh on every
                    // pass that is not skipped.
                    UiState value = (UiState) state.getValue();
                    composerImpl.startReplaceGroup(840578849);
                    boolean changedInstance5 = composerImpl.changedInstance(forgotAccountFragment);
                    Object rememberedValue5 = composerImpl.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == empty) {
                        // ForgotAccountActions mode 2 dispatches SignInEvent.INITIAL to the view
                        // model store, so this last callback sends that event.
                        rememberedValue5 = new ForgotAccountActions(forgotAccountFragment, 2);
                        composerImpl.updateRememberedValue(rememberedValue5);
                    }
                    composerImpl.endReplaceGroup();
                    // Argument order must match formScreen: three resource ids, navigate-up,
                    // navigation, the two field callbacks, the state and the dispatch callback.
                    FirstViewHolder.formScreen(2132017702, 2132017706, 2132017407, onNavigateUp, onNavigate, firstFieldCallback, secondFieldCallback, value, (Callback0) rememberedValue5, composerImpl, 0, 0);
                } else {
                    ((ComposerImpl) composer).skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Skips only when the low two bits of the changed mask equal 2 and the composer
                // reports it is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The fixed key passed to composableLambda lets the composer match this lambda
                    // on later passes.
                    theme.ThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(-790398551, new ForgotAccountContent(this.fragment, 0), composer2), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
        }
    }
}
