package app.explore;

import com.belvalia.belvalia.ui.explore.ExploreFragment;
import announcement.MultiActionLambda;
import app.support.SupportUtils;

/**
 * Selector 0 builds the explore screen. Any other selector wraps a new selector-0 instance, so
 * selector 0 must not wrap itself.
 */
public final class ExploreScreenContent implements kotlin.jvm.functions.Function2 {
    public final int switching_field;
    public final ExploreFragment this_field;

    public ExploreScreenContent(ExploreFragment obj, int i10) {
        this.switching_field = i10;
        this.this_field = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                e0.m_2 composer = (e0.m_2) obj;
                e0.q_2 composerImpl;
                // Skips the body only when the flag's low two bits equal 2 and x() returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (e0.q_2) composer).x()) {
                    composerImpl.L();
                } else {
                    ExploreFragment exploreFragment = this.this_field;
                    ExploreViewModel exploreViewModel = (ExploreViewModel) exploreFragment.viewModel.getValue();
                    e0.q_2 composerImpl2 = (e0.q_2) composer;
                    composerImpl2.R(472648263);
                    // The MultiActionLambda is rebuilt only when the fragment changed or nothing
                    // is stored yet. R(...) and p(false) must stay paired around this block.
                    boolean changed = composerImpl2.h(exploreFragment);
                    Object rememberedValue = composerImpl2.G();
                    if (changed || rememberedValue == e0.l_2.a) {
                        rememberedValue = new MultiActionLambda(16, exploreFragment);
                        composerImpl2.b0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue;
                    composerImpl2.p(false);
                    SupportUtils.ScreenContent(exploreViewModel, function1, composerImpl2, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                e0.m_2 composer2 = (e0.m_2) obj;
                e0.q_2 composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (e0.q_2) composer2).x()) {
                    composerImpl3.L();
                } else {
                    theme.ThemeKt.AppTheme(false, m0.b_2.c(1156471305, new ExploreScreenContent(this.this_field, 0), composer2), composer2, 48);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
