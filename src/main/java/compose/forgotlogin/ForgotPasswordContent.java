/*
 * Builds the forgot-password form in Compose. Mode 0 collects the fragment's store as a State and
 * remembers five callbacks tied to the fragment. It then hands them, three string resource ids and
 * the current UiState to FirstViewHolder.formScreen. ForgotPasswordActions modes 0, 1 and 2 supply
 * navigate-up, navigation and the INITIAL dispatch, while AssignmentDeleteDao modes 1 and 2 fill
 * the two Callback1 slots. The themed branch only wraps a mode-0 instance in the app theme.
 */
package compose.forgotlogin;

import callbacks.Callback0;
import callbacks.Callback1;
import callbacks.Callback2;

import com.belvalia.belvalia.ui.login.forgotlogin.ForgotPasswordFragment;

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
 * Mode 0 draws the forgot-password form. Any other mode wraps a mode-0 instance in a composable
 * lambda passed to the app theme (ThemeKt.AppTheme).
 */
public final class ForgotPasswordContent implements Callback2 {
    /**
     * Each remembered callback is keyed on this object via changedInstance, so a different
     * fragment instance causes all five to be rebuilt.
     */
    public final ForgotPasswordFragment fragment;
    /**
     * 0 selects the form; the themed branch constructs its inner instance with 0, so nesting stops
     * after one level.
     */
    public final int attrIdOrAttrResId;

    public ForgotPasswordContent(ForgotPasswordFragment forgotPasswordFragment, int i) {
        this.attrIdOrAttrResId = i;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.attrIdOrAttrResId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when the changed flags allow it and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ForgotPasswordFragment forgotPasswordFragment = this.fragment;
                    // Reading state.getValue() later during composition subscribes this group to
                    // the State, so each new store value recomposes the form with the fresh
                    // UiState.
                    State state = CircularArrayIterator.collectAsLifecycleStateWith(forgotPasswordFragment.getViewModel().getStore(), SignInEvent.INITIAL, composer, 48);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // A separate replace group with its own key per callback keeps the five
                    // remembered slots distinct and in a stable order on every pass.
                    composerImpl.startReplaceGroup(-443012704);
                    boolean changedInstance = composerImpl.changedInstance(forgotPasswordFragment);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // Empty marks a slot that has never been filled; it is looked up once and
                    // compared by identity in each of the five checks.
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new instance is made only on first composition or when the fragment object
                    // changes; otherwise formScreen receives the same callback object as before.
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = new ForgotPasswordActions(forgotPasswordFragment, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceGroup();
                    Callback0 onNavigateUp = (Callback0) rememberedValue;
                    composerImpl.startReplaceGroup(-443008853);
                    boolean changedInstance2 = composerImpl.changedInstance(forgotPasswordFragment);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ForgotPasswordActions(forgotPasswordFragment, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    composerImpl.endReplaceGroup();
                    Callback0 onNavigate = (Callback0) rememberedValue2;
                    composerImpl.startReplaceGroup(-443003733);
                    boolean changedInstance3 = composerImpl.changedInstance(forgotPasswordFragment);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == empty) {
                        // AssignmentDeleteDao is built with this fragment and mode 1 for the first
                        // Callback1 slot, and with mode 2 below for the second.
                        rememberedValue3 = new AssignmentDeleteDao(forgotPasswordFragment, 1);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    composerImpl.endReplaceGroup();
                    Callback1 firstFieldCallback = (Callback1) rememberedValue3;
                    composerImpl.startReplaceGroup(-443001752);
                    boolean changedInstance4 = composerImpl.changedInstance(forgotPasswordFragment);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == empty) {
                        rememberedValue4 = new AssignmentDeleteDao(forgotPasswordFragment, 2);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    composerImpl.endReplaceGroup();
                    Callback1 secondFieldCallback = (Callback1) rememberedValue4;
                    // The callbacks are cached, but the UiState is taken fresh on every pass that
                    // is not skipped.
                    UiState value = (UiState) state.getValue();
                    composerImpl.startReplaceGroup(-442998003);
                    boolean changedInstance5 = composerImpl.changedInstance(forgotPasswordFragment);
                    Object rememberedValue5 = composerImpl.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == empty) {
                        // ForgotPasswordActions mode 2 dispatches SignInEvent.INITIAL to the
                        // store, so this final callback sends that event.
                        rememberedValue5 = new ForgotPasswordActions(forgotPasswordFragment, 2);
                        composerImpl.updateRememberedValue(rememberedValue5);
                    }
                    composerImpl.endReplaceGroup();
                    // Argument order must match formScreen: three resource ids, navigate-up,
                    // navigation, both field callbacks, the state and the dispatch callback.
                    FirstViewHolder.formScreen(2132017711, 2132017703, 2132017396, onNavigateUp, onNavigate, firstFieldCallback, secondFieldCallback, value, (Callback0) rememberedValue5, composerImpl, 0, 0);
                } else {
                    ((ComposerImpl) composer).skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // The group is skipped only when the low two bits of the changed mask equal 2 and
                // the composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // Keeping the key passed to composableLambda constant lets the composer treat
                    // this as the same lambda on later passes.
                    theme.ThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(87843381, new ForgotPasswordContent(this.fragment, 0), composer2), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
        }
    }
}
