/*
 * Composable bodies for the writing-review screen, chosen by mode. Mode 2 wraps a nested mode-1
 * instance in AppTheme, mode 1 draws the fragment's ReviewScaffold, and mode 0 draws an
 * ActionButton whose click handler is a remembered DispatchTask. Each branch first lets Compose
 * skip it when its changed flags allow.
 */
package app.compose2;

import com.belvalia.belvalia.ui.review.WritingReviewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import internal.ComposableLambdaFactory;

import kotlin.Unit;

import app.navigation.DispatchTask;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.screens2.ActionButton;

public final class ReviewScreenContent implements Function2 {
    public final WritingReviewFragment fragment;
    public final int mode;

    public ReviewScreenContent(WritingReviewFragment writingReviewFragment, int mode) {
        this.mode = mode;
        this.fragment = writingReviewFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl groupComposer = (ComposerImpl) composer;
                    // The replace group scopes the remembered slot, so rememberedValue returns the
                    // handler stored at this position in the previous composition.
                    groupComposer.startReplaceGroup(-401542477);
                    WritingReviewFragment fragment = this.fragment;
                    boolean changed = groupComposer.changed(fragment);
                    Object remembered = groupComposer.rememberedValue();
                    // Reuse the remembered click handler unless the fragment changed.
                    if (changed || remembered == ComposeEmpty.EMPTY) {
                        // The handler is rebuilt only for a new fragment instance or an empty
                        // slot, so onClick keeps the same object across recompositions.
                        remembered = new DispatchTask(6, fragment);
                        groupComposer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    groupComposer.endReplaceGroup();
                    // STYLE_A wraps ComposableIconContent.ICON_PLAIN, so this button shows the
                    // same painter that class draws in its modes 0 and 1.
                    ActionButton.render(onClick, null, false, null, ReviewStyleSpecs.STYLE_A, groupComposer, 24576, 14);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Flags 0 are passed, so ReviewScaffold receives no changed bits from this
                    // caller.
                    this.fragment.ReviewScaffold(composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // A new mode-1 instance is made on each composition of this branch, wrapped by
                    // ComposableLambdaFactory.create with a fixed key, and passed to AppTheme with
                    // false as the first argument.
                    theme.ThemeKt.AppTheme(false, ComposableLambdaFactory.create(-1366962642, new ReviewScreenContent(this.fragment, 1), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
