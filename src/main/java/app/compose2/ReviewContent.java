/*
 * Restarts the review scaffold during recomposition: it stores every argument of one
 * CourseUiHelpers.ScaffoldWrapper call and, when Compose invokes it with a composer, repeats that
 * call with the same values.
 */
package app.compose2;

import course2.ReviewDraft;

import app.course.ui.CourseUiHelpers;

public final class ReviewContent implements kotlin.jvm.functions.Function2 {
    public final boolean isVisible;
    public final boolean isEnabled;
    public final ReviewDraft draft;
    public final String title;
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Setting the lowest bit of the stored changed flags before updateChangedFlags asks
        // Compose to run the body again instead of skipping it on restart.
        CourseUiHelpers.ScaffoldWrapper(this.isVisible, this.isEnabled, this.draft, this.title, this.onBack, this.onSubmit, this.onDismiss, this.onRetry, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

    public ReviewContent(boolean z, boolean z2, ReviewDraft reviewDraft, String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int i2) {
        this.isVisible = z;
        this.isEnabled = z2;
        this.draft = reviewDraft;
        this.title = str;
        this.onBack = function1;
        this.onSubmit = function12;
        this.onDismiss = function0;
        this.onRetry = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
