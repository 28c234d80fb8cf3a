package app.compose2;

import com.belvalia.belvalia.ui.review.ReviewFragment;

public final class ReviewFragmentContent2 implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final ReviewFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        ReviewFragment reviewFragment = this.fragment;
        switch (i) {
            case 0:
                e0.m_2 composer = (e0.m_2) obj;
                e0.q_2 skippingComposer;
                // When the low two bits equal 2 and x() returns true, only L() runs.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (e0.q_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    e0.q_2 composerImpl = (e0.q_2) composer;
                    composerImpl.R(-1953475412);
                    boolean zChanged = composerImpl.h(reviewFragment);
                    Object objNextSlot = composerImpl.G();
                    // The click action is rebuilt only when the fragment changes or the slot holds
                    // e0.l_2.a, so it stays stable across calls.
                    if (zChanged || objNextSlot == e0.l_2.a) {
                        objNextSlot = new ReviewFragmentActions(reviewFragment, 0);
                        composerImpl.b0(objNextSlot);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) objNextSlot;
                    composerImpl.p(false);
                    U.r1_2.a(onClick, null, false, null, DeepLinkViewModel.Default, composerImpl, 24576, 14);
                }
                // Case 0 breaks here and reaches the shared return at the end, which gives the
                // same result as the other cases.
                break;
            case 1:
                e0.m_2 composer2 = (e0.m_2) obj;
                e0.q_2 skippingComposer2;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer2 = (e0.q_2) composer2).x()) {
                    skippingComposer2.L();
                } else {
                    // Always passes 0 as the changed flags.
                    reviewFragment.showScreen(composer2, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                e0.m_2 composer3 = (e0.m_2) obj;
                e0.q_2 skippingComposer3;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer3 = (e0.q_2) composer3).x()) {
                    skippingComposer3.L();
                } else {
                    // Wraps a fresh case-1 instance under a fixed key, so this branch ends in
                    // showScreen.
                    theme.ThemeKt.AppTheme(false, m0.b_2.c(-684847316, new ReviewFragmentContent2(reviewFragment, 1), composer3), composer3, 48);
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
