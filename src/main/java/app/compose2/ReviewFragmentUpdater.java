/*
 * Re-runs the review fragment's showScreen during recomposition, using the stored changed flags
 * with the lowest bit set so the screen draws again instead of skipping. Both ids take the same
 * path, so the id makes no difference here.
 */
package app.compose2;

import com.belvalia.belvalia.ui.review.ReviewFragment;

public final class ReviewFragmentUpdater implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final int classId;
    public final ReviewFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                this.fragment.showScreen(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                this.fragment.showScreen(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    public ReviewFragmentUpdater(ReviewFragment reviewFragment, int i, int i2) {
        // The constructor takes the flags before the id, so callers must pass them in that order
        // or the two values get swapped.
        this.classId = i2;
        this.fragment = reviewFragment;
        this.changedFlags = i;
    }
}
