/*
 * Composable content that renders a message input field. It reads the submitting flag and then
 * remembers two handlers inside one replace group. The action handler, a ListContentLambda, is
 * rebuilt when the user state, the analytics tracker or the view model changes. The send handler,
 * a CheckoutActionLambda, is built only when its slot is empty. Both handlers receive the same
 * inputText, isSubmitting and errorState holders that this class keeps.
 */
package app.comment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.analytics2.AnalyticsTracker;
import app.checkout.CheckoutActionLambda;
import app.classroom.ListContentLambda;
import app.text.StringBuilderUtils;
import app.util.compose.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagedCommentListContent implements Function2 {
    /**
     * These holders are passed unchanged to the handlers, so state written by a handler is the
     * state this content reads.
     */
    public final MutableState inputText;
    public final w0.p_2 colors;
    public final w0.g_2 shapes;
    public final MutableState userState;
    public final AnalyticsTracker analytics;
    public final CommentDetailViewModel viewModel;
    public final MutableState isSubmitting;
    public final MutableState errorState;

    public PagedCommentListContent(
            MutableState inputText,
            w0.p_2 colors,
            w0.g_2 shapes,
            MutableState userState,
            AnalyticsTracker analytics,
            CommentDetailViewModel viewModel,
            MutableState isSubmitting,
            MutableState errorState) {
        this.inputText = inputText;
        this.colors = colors;
        this.shapes = shapes;
        this.userState = userState;
        this.analytics = analytics;
        this.viewModel = viewModel;
        this.isSubmitting = isSubmitting;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composeArg, Object changedFlag) {
        Composer composer = (Composer) composeArg;
        int flags = ((Number) changedFlag).intValue();

        // The skip check applies only when bits 0 and 1 of the changed mask equal 2 and the
        // composer is skipping; otherwise the field is composed again.
        if ((flags & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // The value is read during composition, so a change to isSubmitting makes this content
        // recompose.
        boolean submitting = (Boolean) this.isSubmitting.getValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group must be closed by the endReplaceGroup call below, after both remembered
        // values are read. Dropping either call leaves the groups unbalanced.
        composerImpl.startReplaceGroup(958907769);
        // The non-short-circuit | runs all three checks on every pass, so each records its slot.
        // With ||, a true first check would skip the later ones and shift the slots read on the
        // next composition.
        boolean needsRecompose = composerImpl.changedInstance(this.userState) |
                composerImpl.changed(this.analytics) |
                composerImpl.changed(this.viewModel);

        Object stateObj = composerImpl.rememberedValue();
        Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();

        // The action handler is rebuilt on first composition, when the slot is empty, or when any
        // of the three checked inputs changed. Changes to inputText, isSubmitting or errorState
        // alone do not rebuild it.
        if (needsRecompose || stateObj == emptySlot) {
            Function1 actionHandler = new ListContentLambda(
                    this.viewModel,
                    this.inputText,
                    this.userState,
                    this.analytics,
                    this.isSubmitting,
                    this.errorState,
                    2);
            composerImpl.updateRememberedValue(actionHandler);
            stateObj = actionHandler;
        }
        Function1 onAction = (Function1) stateObj;

        Object sendStateObj = StringBuilderUtils.nextGroupValue(composerImpl, false, 958901822);
        // The send handler is compared only against the empty marker. Once stored, it is reused on
        // every later composition, whatever the current holders are.
        if (sendStateObj == emptySlot) {
            Function0 actionHandler = new CheckoutActionLambda(
                    this.inputText,
                    this.isSubmitting,
                    this.errorState,
                    9);
            composerImpl.updateRememberedValue(actionHandler);
            sendStateObj = actionHandler;
        }
        Function0 onSend = (Function0) sendStateObj;
        composerImpl.endReplaceGroup();
        AppHelpers.messageInputField(
                this.inputText,
                this.colors,
                this.shapes,
                submitting,
                onAction,
                onSend,
                composerImpl,
                196662);

        return Unit.INSTANCE;
    }
}
