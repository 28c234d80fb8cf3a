/*
 * Restart lambda that re-renders the RatingSelector of a WritingReviewFragment with the scale and
 * callback it was created with. Compose calls it with a composer and an int that is read and
 * ignored.
 */
package app.compose2;

import com.belvalia.belvalia.ui.review.WritingReviewFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ReviewFragmentContent implements Function2 {
    public final Function1 callback;
    public final int changed;
    public final WritingReviewFragment fragment;
    public final float scale;

    public ReviewFragmentContent(WritingReviewFragment writingReviewFragment, float scale, Function1 function1, int changed) {
        this.fragment = writingReviewFragment;
        this.scale = scale;
        this.callback = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on every restart before normalizing; for example, changed 6 becomes 7 and
        // is then passed on.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WritingReviewFragment writingReviewFragment = this.fragment;
        writingReviewFragment.RatingSelector(this.scale, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
