/*
 * Restart lambda for two composables of WritingReviewFragment. Mode 0 re-invokes ReviewScaffold
 * and any other mode re-invokes HintSection, each with the stored flags ORed with 1 and passed
 * through updateChangedFlags. The int that Compose supplies is read and discarded.
 */
package app.compose2;

import com.belvalia.belvalia.ui.review.WritingReviewFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ReviewPageContent implements Function2 {
    public final int mode;
    public final int flags;
    public final WritingReviewFragment fragment;

    /**
     * The constructor takes flags before mode, so swapping the arguments picks the wrong
     * composable.
     */
    public ReviewPageContent(WritingReviewFragment writingReviewFragment, int flags, int mode) {
        this.mode = mode;
        this.fragment = writingReviewFragment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                this.fragment.ReviewScaffold(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            default:
                this.fragment.HintSection(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
