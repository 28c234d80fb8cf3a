/*
 * Provides three composable bodies for the review fragment, chosen by the id. Id 0 remembers a
 * click action tied to the fragment and passes it to U.r1_2.a; id 1 draws the fragment's screen
 * directly; any other id wraps a new id-1 instance in AppTheme through rememberComposableLambda.
 * Each branch first checks the changed flags and the composer, and skips its group when there is
 * nothing to redraw, for example with flags 2 while the composer is skipping.
 */
package app.compose2;

import com.belvalia.belvalia.ui.review.ReviewFragment;

public final class ReviewFragmentContent2 implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the body: 0 for the click-driven content, 1 for showScreen, and any other value for
     * the themed wrapper.
     */
    public final int classId;
    public final ReviewFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        ReviewFragment reviewFragment = this.fragment;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1953475412);
                    boolean zChanged = composerImpl.changed(reviewFragment);
                    Object objNextSlot = composerImpl.rememberedValue();
                    // The click action is rebuilt only when the fragment changes or the slot holds
                    // androidx.compose.runtime.Composer.Companion.getEmpty(), so it stays stable across calls.
                    if (zChanged || objNextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Builds a fresh ReviewFragmentActions only for a new fragment or an empty
                        // slot, and stores it so later runs reuse it.
                        objNextSlot = new ReviewFragmentActions(reviewFragment, 0);
                        composerImpl.updateRememberedValue(objNextSlot);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) objNextSlot;
                    composerImpl.endReplaceGroup();
                    U.r1_2.a(onClick, null, false, null, DeepLinkViewModel.Default, composerImpl, 24576, 14);
                }
                // Id 0 leaves through break and the final return, while the other ids return
                // directly; all three yield kotlin.Unit.INSTANCE.
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl skippingComposer2;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer2 = (androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    skippingComposer2.skipToGroupEnd();
                } else {
                    // Passes 0 as the changed flags, so showScreen gets no hint about which inputs
                    // changed.
                    reviewFragment.showScreen(composer2, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl skippingComposer3;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer3 = (androidx.compose.runtime.ComposerImpl) composer3).getSkipping()) {
                    skippingComposer3.skipToGroupEnd();
                } else {
                    // The wrapper keeps one lambda under this key and updates its body each run,
                    // so AppTheme always sees the same content object for id 1.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-684847316, true, new ReviewFragmentContent2(reviewFragment, 1), composer3, 54), composer3, 48);
                }
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReviewFragmentContent2(ReviewFragment reviewFragment, int i) {
        this.classId = i;
        this.fragment = reviewFragment;
    }
}
